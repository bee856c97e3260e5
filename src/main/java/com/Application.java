package com;

/**
 * The restart of com.custom.Application under the name that the syvinex buttons call.
 */
public class Application extends com.custom.Application {
}
