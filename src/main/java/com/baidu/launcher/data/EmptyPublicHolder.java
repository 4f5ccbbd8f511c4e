package com.baidu.launcher.data;

/**
 * Public class declaring no fields, constructors or methods.
 */
public class EmptyPublicHolder {
}
