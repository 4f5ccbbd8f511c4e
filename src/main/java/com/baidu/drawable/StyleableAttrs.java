/*
 * Pairs each int array of attribute identifiers with named index constants that give positions in
 * that array, so code holding values in array order can pick one out by name. For a group X, the
 * constant X_name is the slot of that attribute in X: ActionMenu[ActionMenu_actionMenuTextColor]
 * is ActionMenu[0], which is 2130771981. All fields are set inline, so the int indexes are inlined
 * into callers, while each array is a single object reached through this class. Every array lists
 * its identifiers in ascending order, but the index constants are declared by name, so their slots
 * do not follow declaration order.
 */
package com.baidu.drawable;

public final class StyleableAttrs {

    /**
     * Three slots, valid indexes 0 to 2, and each of these three constants takes a different one.
     */
    public static final int ActionMenu_actionMenuBackground = 2;
    public static final int ActionMenu_actionMenuTextColor = 0;
    public static final int ActionMenu_actionMenuTextShadow = 1;
    public static final int[] ActionMenu = new int[] {
     2130771981, 2130771982, 2130771983     };
    /**
     * Port is slot 0 although land is declared first, so
     * ActionTabBarSlid[ActionTabBarSlid_actionTabBarLandSlid] is ActionTabBarSlid[1], which is
     * 2130772277. The same two identifiers are the last two entries of Yi_Theme, at indexes 66 and
     * 67.
     */
    public static final int ActionTabBarSlid_actionTabBarLandSlid = 1;
    public static final int ActionTabBarSlid_actionTabBarPortSlid = 0;
    public static final int[] ActionTabBarSlid = new int[] {
     2130772276, 2130772277     };
    /**
     * Eight slots, indexes 0 to 7. Slot 0 holds 2130771971, the same identifier as PopupMenu slot
     * 0. The five buttonText constants take the consecutive slots 3 to 7, so
     * ButtonGroup[ButtonGroup_buttonText2] is ButtonGroup[5], which is 2130772024.
     */
    public static final int ButtonGroup_background = 0;
    public static final int ButtonGroup_backgroundType = 2;
    public static final int ButtonGroup_buttonNumber = 1;
    public static final int ButtonGroup_buttonText0 = 3;
    public static final int ButtonGroup_buttonText1 = 4;
    public static final int ButtonGroup_buttonText2 = 5;
    public static final int ButtonGroup_buttonText3 = 6;
    public static final int ButtonGroup_buttonText4 = 7;
    public static final int[] ButtonGroup = new int[] {
     2130771971, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026     };
    /**
     * Shadow is slot 0 though declared last, so HybridMenu[HybridMenu_hybridMenuShadow] is
     * 2130772112 and the "more" entry is 2130772114.
     */
    public static final int HybridMenu_hybridMenuBackground = 1;
    public static final int HybridMenu_hybridMenuMore = 2;
    public static final int HybridMenu_hybridMenuShadow = 0;
    public static final int[] HybridMenu = new int[] {
     2130772112, 2130772113, 2130772114     };
    /**
     * Eighteen slots, and each index from 0 to 17 is used by exactly one of these eighteen
     * constants. The array values are consecutive, so MultiWaveView[i] equals 2130772133 + i;
     * hintString at 17 gives 2130772150.
     */
    public static final int MultiWaveView_bottomChevronDrawable = 7;
    public static final int MultiWaveView_directionDescriptions = 2;
    public static final int MultiWaveView_feedbackCount = 13;
    public static final int MultiWaveView_focusHandles = 16;
    public static final int MultiWaveView_handleDrawable = 3;
    public static final int MultiWaveView_hintString = 17;
    public static final int MultiWaveView_hitRadius = 10;
    public static final int MultiWaveView_horizontalOffset = 15;
    public static final int MultiWaveView_leftChevronDrawable = 4;
    public static final int MultiWaveView_outerRadius = 9;
    public static final int MultiWaveView_rightChevronDrawable = 5;
    public static final int MultiWaveView_snapMargin = 12;
    public static final int MultiWaveView_targetDescriptions = 1;
    public static final int MultiWaveView_targetDrawables = 0;
    public static final int MultiWaveView_topChevronDrawable = 6;
    public static final int MultiWaveView_verticalOffset = 14;
    public static final int MultiWaveView_vibrationDuration = 11;
    public static final int MultiWaveView_waveDrawable = 8;
    public static final int[] MultiWaveView = new int[] {
     2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150     };
    /**
     * Seven slots, 0 to 6. Slot 0 shares its identifier with ButtonGroup slot 0, and the padding
     * constants run from 1 to 4 in the order left, right, top, bottom.
     */
    public static final int PopupMenu_background = 0;
    public static final int PopupMenu_itemHeight = 6;
    public static final int PopupMenu_itemMargin = 5;
    public static final int PopupMenu_paddingBottom = 4;
    public static final int PopupMenu_paddingLeft = 1;
    public static final int PopupMenu_paddingRight = 2;
    public static final int PopupMenu_paddingTop = 3;
    public static final int[] PopupMenu = new int[] {
     2130771971, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165     };
    /**
     * Five slots, 0 to 4: listSelector first, then the top, bottom and single selectors, with
     * cornerType last at 4.
     */
    public static final int RoundCornerListView_bottomListSelector = 2;
    public static final int RoundCornerListView_cornerType = 4;
    public static final int RoundCornerListView_listSelector = 0;
    public static final int RoundCornerListView_singleListSelector = 3;
    public static final int RoundCornerListView_topListSelector = 1;
    public static final int[] RoundCornerListView = new int[] {
     2130772181, 2130772182, 2130772183, 2130772184, 2130772185     };
    /**
     * The array comes before its index constants. That order is harmless because the constants are
     * inlined wherever they are used. Switch[Switch_pointOn] is Switch[0], which is 2130772194.
     */
    public static final int[] Switch = new int[] {
     2130772194, 2130772195     };
    public static final int Switch_pointOff = 1;
    public static final int Switch_pointOn = 0;
    /**
     * Major weight is slot 0 (2130772207) and minor weight is slot 1 (2130772208).
     */
    public static final int WeightedLinearLayout_majorWeight = 0;
    public static final int WeightedLinearLayout_minorWeight = 1;
    public static final int[] WeightedLinearLayout = new int[] {
     2130772207, 2130772208     };
    /**
     * The Yi_Theme constants index a 68-entry array, and every value from 0 to 67 is used exactly
     * once. They are declared by name, capitals first, so slot order is scattered. Any constant
     * added must equal the slot its identifier occupies.
     */
    public static final int Yi_Theme_PreferenceCategoryTextStyle = 58;
    public static final int Yi_Theme_actionMenuStyle = 65;
    public static final int Yi_Theme_actionTabBarLandSlid = 67;
    public static final int Yi_Theme_actionTabBarPortSlid = 66;
    public static final int Yi_Theme_baiduEditTextStyle = 48;
    public static final int Yi_Theme_buttonStyleAdd = 14;
    /**
     * Button styles use slots 1 to 4 for green, blue, red and sub. Add and del sit apart at 14 and
     * 15, and the plain edit text style takes slot 0.
     */
    public static final int Yi_Theme_buttonStyleBlue = 2;
    public static final int Yi_Theme_buttonStyleDel = 15;
    public static final int Yi_Theme_buttonStyleGreen = 1;
    public static final int Yi_Theme_buttonStyleRed = 3;
    public static final int Yi_Theme_buttonStyleSub = 4;
    public static final int Yi_Theme_contentAreaTopImage = 53;
    public static final int Yi_Theme_customAlertDialogStyle = 62;
    public static final int Yi_Theme_editTextStyle = 0;
    /**
     * Function bar entries run from slot 8 for the bar itself through 9 to 12 for its item styles.
     * Three list button styles precede them at 5 to 7.
     */
    public static final int Yi_Theme_functionBarItemBlueStyle = 12;
    public static final int Yi_Theme_functionBarItemGreenStyle = 11;
    public static final int Yi_Theme_functionBarItemRedStyle = 10;
    public static final int Yi_Theme_functionBarItemStyle = 9;
    public static final int Yi_Theme_functionBarStyle = 8;
    public static final int Yi_Theme_hybridMenuStyle = 64;
    /**
     * The indicator styles fill slots 16 to 33 without a gap. The small variants (noti, info,
     * arrow) sit at the end, at 31 to 33.
     */
    public static final int Yi_Theme_indicatorStyleArrowDown = 16;
    public static final int Yi_Theme_indicatorStyleArrowRight = 20;
    public static final int Yi_Theme_indicatorStyleArrowSmall = 33;
    public static final int Yi_Theme_indicatorStyleBlackCancel = 19;
    public static final int Yi_Theme_indicatorStyleCancel = 17;
    public static final int Yi_Theme_indicatorStyleDownload = 29;
    public static final int Yi_Theme_indicatorStyleDraft = 28;
    public static final int Yi_Theme_indicatorStyleInfo = 21;
    public static final int Yi_Theme_indicatorStyleInfoSmall = 32;
    public static final int Yi_Theme_indicatorStyleLayer = 25;
    public static final int Yi_Theme_indicatorStyleMore = 18;
    public static final int Yi_Theme_indicatorStyleNew = 27;
    public static final int Yi_Theme_indicatorStyleNoti = 22;
    public static final int Yi_Theme_indicatorStyleNotiSmall = 31;
    public static final int Yi_Theme_indicatorStylePause = 26;
    public static final int Yi_Theme_indicatorStylePlay = 24;
    public static final int Yi_Theme_indicatorStylePlus = 23;
    public static final int Yi_Theme_indicatorStyleUpdate = 30;
    public static final int Yi_Theme_listButtonStyle = 5;
    public static final int Yi_Theme_listButtonStyleGreen = 6;
    public static final int Yi_Theme_listButtonStyleRed = 7;
    public static final int Yi_Theme_overscrollEdge = 56;
    public static final int Yi_Theme_overscrollGlow = 57;
    public static final int Yi_Theme_popupMenuStyle = 13;
    public static final int Yi_Theme_roundCornerListViewStyle = 61;
    public static final int Yi_Theme_searchButtonStyle = 50;
    public static final int Yi_Theme_searchEditTextStyle = 49;
    public static final int Yi_Theme_switchPreferenceStyle = 63;
    public static final int Yi_Theme_switcherPreferenceStyle = 47;
    public static final int Yi_Theme_switcherStyle = 51;
    /**
     * The text appearance constants fill slots 35 to 46. The shadow variants, 41 to 46, run from
     * Tiny up to Big, and the entry shadow style takes slot 34 just before them.
     */
    public static final int Yi_Theme_textAppearanceBig = 35;
    public static final int Yi_Theme_textAppearanceBigInverse = 36;
    public static final int Yi_Theme_textAppearanceBigShadow = 46;
    public static final int Yi_Theme_textAppearanceLargeShadow = 45;
    public static final int Yi_Theme_textAppearanceMediumShadow = 44;
    public static final int Yi_Theme_textAppearanceNormal = 37;
    public static final int Yi_Theme_textAppearanceNormalInverse = 38;
    public static final int Yi_Theme_textAppearanceNormalShadow = 43;
    public static final int Yi_Theme_textAppearanceSmallShadow = 42;
    public static final int Yi_Theme_textAppearanceTiny = 39;
    public static final int Yi_Theme_textAppearanceTinyInverse = 40;
    public static final int Yi_Theme_textAppearanceTinyShadow = 41;
    public static final int Yi_Theme_textEntryStyleShadow = 34;
    public static final int Yi_Theme_titleLeftStyleBaidu = 60;
    public static final int Yi_Theme_titleRightStyleBaidu = 59;
    public static final int Yi_Theme_windowTitleBackground = 52;
    public static final int Yi_Theme_windowTitleButton = 54;
    public static final int Yi_Theme_windowTitleStyleBaidu = 55;
    /**
     * The values are consecutive, so Yi_Theme[i] equals 2130772210 + i. For example,
     * Yi_Theme[Yi_Theme_editTextStyle] is 2130772210 and Yi_Theme[Yi_Theme_actionTabBarLandSlid]
     * is 2130772277.
     */
    public static final int[] Yi_Theme = new int[] {
     2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277     };
}
