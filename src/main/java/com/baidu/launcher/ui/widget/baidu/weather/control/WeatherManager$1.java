package com.baidu.launcher.ui.widget.baidu.weather.control;
