package com.tordarex.providers.res;

/**
 * R.attr 中的资源 id。
 */
public final class ResAttr {

}
