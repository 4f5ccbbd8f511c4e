package com.baidu.launcher.thememanager.transport;

// Marker type passed to TransportCallback.onSuccess.
public class Placeholder {
}
