package com.tordarex.contacts;

public final class R {
}
