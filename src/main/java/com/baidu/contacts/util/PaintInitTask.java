/*
 * Runnable that builds the manager's shared text paint off the calling thread.
 */
package com.baidu.contacts.util;

/**
 * 初始化画笔Task
 */
class PaintInitTask implements Runnable {

    final ContactPhotoManager manager;

    PaintInitTask(ContactPhotoManager instance) {
        this.manager = instance;
    }

    @Override
    public void run() {
        manager.initTextPaint();
    }
}
