/*
 * Named group of templates. addTemplate skips a template that is already present by equals, so
 * adding the same one twice keeps one entry.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import java.util.ArrayList;

public class TemplateCategory {
	
	public String name;
	
	private ArrayList<FreeHomeTemplate> templates = new ArrayList<FreeHomeTemplate>();
	
	public ArrayList<FreeHomeTemplate> getTemplates() {
		return templates;
	}

	public void addTemplate(FreeHomeTemplate template) {
		if (!templates.contains(template)) {
			templates.add(template);
		}
	}

}
