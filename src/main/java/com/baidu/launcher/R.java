package com.baidu.launcher;

public final class R {

}
