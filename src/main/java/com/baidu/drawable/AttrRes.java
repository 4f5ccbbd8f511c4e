/*
 * Maps attribute names to integer identifiers, each sharing the 0x7f01 upper half. Fields are
 * ordered by name in ASCII order, not by value. PreferenceCategoryTextStyle (0x7f01012c) comes
 * first because capitals sort before lowercase, and actionMenuBackground (0x7f01000f) follows it.
 * Eight style fields are blank finals filled in the static block when the class initializes. The
 * rest are compile-time constants inlined into callers, so changing one of those needs the callers
 * recompiled before they see the new value.
 */
package com.baidu.drawable;

/**
 * Final and holding only static members, so it is used through the class name and cannot be
 * subclassed.
 */
public final class AttrRes{
	public static final int PreferenceCategoryTextStyle = 0x7f01012c;
	/**
	 * Values within a name group do not follow name order: actionMenuBackground is 0x7f01000f
	 * while actionMenuTextColor is 0x7f01000d, so no value can be derived from a neighbour's.
	 */
	public static final int actionMenuBackground = 0x7f01000f;
	/**
	 * Blank final assigned 0x7f010133 in the static block; being no constant expression, it is
	 * read at runtime and cannot label a switch case.
	 */
	public static final int actionMenuStyle;
	public static final int actionMenuTextColor = 0x7f01000d;
	public static final int actionMenuTextShadow = 0x7f01000e;
	public static final int actionTabBarLandSlid = 0x7f010135;
	public static final int actionTabBarPortSlid = 0x7f010134;
	public static final int background = 0x7f010003;
	public static final int backgroundType = 0x7f010035;
	public static final int baiduEditTextStyle = 0x7f010122;
	public static final int bottomChevronDrawable = 0x7f0100ac;
	public static final int bottomListSelector = 0x7f0100d7;
	public static final int buttonNumber = 0x7f010034;
	public static final int buttonStyleAdd = 0x7f010100;
	public static final int buttonStyleBlue = 0x7f0100f4;
	public static final int buttonStyleDel = 0x7f010101;
	public static final int buttonStyleGreen = 0x7f0100f3;
	public static final int buttonStyleRed = 0x7f0100f5;
	public static final int buttonStyleSub = 0x7f0100f6;
	/**
	 * buttonText0 through buttonText4 run from 0x7f010036 to 0x7f01003a, one apart, directly after
	 * backgroundType at 0x7f010035; that adjacency holds here but is not a pattern other groups
	 * follow.
	 */
	public static final int buttonText0 = 0x7f010036;
	public static final int buttonText1 = 0x7f010037;
	public static final int buttonText2 = 0x7f010038;
	public static final int buttonText3 = 0x7f010039;
	public static final int buttonText4 = 0x7f01003a;
	public static final int centered = 0x7f010004;
	public static final int contentAreaTopImage = 0x7f010127;
	public static final int cornerType = 0x7f0100d9;
	public static final int customAlertDialogStyle = 0x7f010130;
	public static final int directionDescriptions = 0x7f0100a7;
	public static final int editTextStyle;
	public static final int feedbackCount = 0x7f0100b2;
	public static final int focusHandles = 0x7f0100b5;
	public static final int functionBarItemBlueStyle = 0x7f0100fe;
	public static final int functionBarItemGreenStyle = 0x7f0100fd;
	public static final int functionBarItemRedStyle = 0x7f0100fc;
	public static final int functionBarItemStyle = 0x7f0100fb;
	public static final int functionBarStyle = 0x7f0100fa;
	public static final int handleDrawable = 0x7f0100a8;
	public static final int hintString = 0x7f0100b6;
	public static final int hitRadius = 0x7f0100af;
	public static final int horizontalOffset = 0x7f0100b4;
	public static final int hybridMenuBackground = 0x7f010091;
	public static final int hybridMenuMore = 0x7f010092;
	public static final int hybridMenuShadow = 0x7f010090;
	public static final int hybridMenuStyle;
	public static final int icon = 0x7f010005;
	/**
	 * The 18 indicatorStyle fields take every value from 0x7f010102 to 0x7f010113 exactly once,
	 * but not in name order: ArrowDown is 0x7f010102 while ArrowRight is 0x7f010106 and ArrowSmall
	 * is 0x7f010113.
	 */
	public static final int indicatorStyleArrowDown = 0x7f010102;
	public static final int indicatorStyleArrowRight = 0x7f010106;
	public static final int indicatorStyleArrowSmall = 0x7f010113;
	public static final int indicatorStyleBlackCancel = 0x7f010105;
	public static final int indicatorStyleCancel = 0x7f010103;
	public static final int indicatorStyleDownload = 0x7f01010f;
	public static final int indicatorStyleDraft = 0x7f01010e;
	public static final int indicatorStyleInfo = 0x7f010107;
	public static final int indicatorStyleInfoSmall = 0x7f010112;
	public static final int indicatorStyleLayer = 0x7f01010b;
	public static final int indicatorStyleMore = 0x7f010104;
	public static final int indicatorStyleNew = 0x7f01010d;
	public static final int indicatorStyleNoti = 0x7f010108;
	public static final int indicatorStyleNotiSmall = 0x7f010111;
	public static final int indicatorStylePause = 0x7f01010c;
	public static final int indicatorStylePlay = 0x7f01010a;
	public static final int indicatorStylePlus = 0x7f010109;
	public static final int indicatorStyleUpdate = 0x7f010110;
	public static final int itemHeight = 0x7f0100c5;
	public static final int itemMargin = 0x7f0100c4;
	public static final int leftChevronDrawable = 0x7f0100a9;
	public static final int listButtonStyle = 0x7f0100f7;
	public static final int listButtonStyleGreen = 0x7f0100f8;
	public static final int listButtonStyleRed = 0x7f0100f9;
	public static final int listSelector = 0x7f0100d5;
	public static final int majorWeight = 0x7f0100ef;
	public static final int minorWeight = 0x7f0100f0;
	public static final int outerRadius = 0x7f0100ae;
	public static final int overscrollEdge = 0x7f01012a;
	public static final int overscrollGlow = 0x7f01012b;
	/**
	 * The four padding fields hold consecutive values in left, right, top, bottom order
	 * (0x7f0100c0 to 0x7f0100c3), while their declarations follow name order.
	 */
	public static final int paddingBottom = 0x7f0100c3;
	public static final int paddingLeft = 0x7f0100c0;
	public static final int paddingRight = 0x7f0100c1;
	public static final int paddingTop = 0x7f0100c2;
	public static final int pointOff = 0x7f0100e3;
	public static final int pointOn = 0x7f0100e2;
	public static final int popupMenuStyle = 0x7f0100ff;
	public static final int radius = 0x7f010007;
	public static final int rightChevronDrawable = 0x7f0100aa;
	public static final int roundCornerListViewStyle;
	public static final int searchButtonStyle = 0x7f010124;
	public static final int searchEditTextStyle;
	public static final int singleListSelector = 0x7f0100d8;
	public static final int snapMargin = 0x7f0100b1;
	/**
	 * switchPreferenceStyle, switcherPreferenceStyle and switcherStyle are all blank finals with
	 * distinct values (0x7f010131, 0x7f010121, 0x7f010125) despite their similar names.
	 */
	public static final int switchPreferenceStyle;
	public static final int switcherPreferenceStyle;
	public static final int switcherStyle;
	public static final int targetDescriptions = 0x7f0100a6;
	public static final int targetDrawables = 0x7f0100a5;
	public static final int textAllCaps = 0x7f010008;
	/**
	 * The textAppearance fields interleave: Big, BigInverse, Normal, NormalInverse, Tiny and
	 * TinyInverse count up from 0x7f010115 to 0x7f01011a, while the six Shadow variants count down
	 * from BigShadow at 0x7f010120 to TinyShadow at 0x7f01011b.
	 */
	public static final int textAppearanceBig = 0x7f010115;
	public static final int textAppearanceBigInverse = 0x7f010116;
	public static final int textAppearanceBigShadow = 0x7f010120;
	public static final int textAppearanceLargeShadow = 0x7f01011f;
	public static final int textAppearanceMediumShadow = 0x7f01011e;
	public static final int textAppearanceNormal = 0x7f010117;
	public static final int textAppearanceNormalInverse = 0x7f010118;
	public static final int textAppearanceNormalShadow = 0x7f01011d;
	public static final int textAppearanceSmallShadow = 0x7f01011c;
	public static final int textAppearanceTiny = 0x7f010119;
	public static final int textAppearanceTinyInverse = 0x7f01011a;
	public static final int textAppearanceTinyShadow = 0x7f01011b;
	public static final int textColor = 0x7f010009;
	public static final int textEntryStyleShadow = 0x7f010114;
	public static final int textSize = 0x7f01000a;
	public static final int title = 0x7f01000b;
	public static final int titleLeftStyleBaidu = 0x7f01012e;
	public static final int titleRightStyleBaidu = 0x7f01012d;
	public static final int topChevronDrawable = 0x7f0100ab;
	public static final int topListSelector = 0x7f0100d6;
	public static final int verticalOffset = 0x7f0100b3;
	public static final int vibrationDuration = 0x7f0100b0;
	public static final int waveDrawable = 0x7f0100ad;
	public static final int windowTitleBackground = 0x7f010126;
	public static final int windowTitleButton = 0x7f010128;
	public static final int windowTitleStyleBaidu = 0x7f010129;

	static {
		// Runs once when the class is initialized, before any of these blank finals can be read;
		// each of the eight must be assigned exactly once, and leaving one out or assigning one
		// twice fails compilation.
		actionMenuStyle = 0x7f010133;
		editTextStyle = 0x7f0100f2;
		hybridMenuStyle = 0x7f010132;
		roundCornerListViewStyle = 0x7f01012f;
		searchEditTextStyle = 0x7f010123;
		switchPreferenceStyle = 0x7f010131;
		switcherPreferenceStyle = 0x7f010121;
		switcherStyle = 0x7f010125;
	}
}
