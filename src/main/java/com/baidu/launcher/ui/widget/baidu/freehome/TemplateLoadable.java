/*
 * Single-method contract for a page that fills itself with templates when load is called.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

public interface TemplateLoadable {

	public abstract void load();

}
