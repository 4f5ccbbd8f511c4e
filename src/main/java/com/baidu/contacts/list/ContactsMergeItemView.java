/*
 * Renders one row of a contact list as a custom ViewGroup that places its own children by hand
 * instead of using layout params. The child text, image and checkbox views are created lazily by
 * their getters the first time a setter needs them. Setters hide a view on empty or null input
 * rather than removing it. onMeasure measures each visible text and icon child and stores every
 * row height in fields that onLayout reads, so a layout must follow a measure of the same state.
 * The activated background and the bottom divider are drawables: onLayout sets their bounds and
 * dispatchDraw paints them beneath the children. An optional section header band sits above the
 * content.
 */
package com.baidu.contacts.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.CharArrayBuffer;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.contacts.model.ContactIdHolder;
import com.android.contacts.widget.ContactsQuickContactBadge;
import com.baidu.contacts.util.SmartHighlightUtils;
import com.tordarex.contacts.R;
import com.tordarex.lite.utils.ReflectionUtils;
import com.tordarex.lite.utils.StringUtils;

/**
 * Implements SelectionBoundsAdjuster so the hosting list shrinks its selector to the content area
 * instead of the whole row, which can include a header band and a divider.
 */
public class ContactsMergeItemView extends ViewGroup implements AbsListView.SelectionBoundsAdjuster {

    /**
     * Photo side used until setPhotoPosition changes it. LEFT also puts the checkbox and the label
     * on the right edge; any other side puts them on the left.
     */
    public static final ContactSide defaultPhotoPosition = ContactSide.LEFT;
    private static final String TAG = "ContactsMergeItemView";
    /**
     * Pixel sizes read once from the styled attributes in the constructor. Unlike the photo size
     * and the header height, they cannot change afterwards.
     */
    private final int imageTextGap;
    private final int presenceIconMargin;
    private final int presenceIconSize;
    private final int headerTextIndent;
    private final int textIndent;
    private final int labelDataGap;
    /**
     * Extra vertical pixels that onLayout inserts below the name row and above the status,
     * phonetic name and label/data rows. Defaults to 2 when the attribute is absent.
     */
    protected float nameDataDividerSize;
    private TextView labelView;
    private TextView dataView;
    private TextView snippetView;
    private TextView statusView;
    private ImageView presenceView;
    /**
     * Set by setHighlightedPrefix and read when setSnippet runs, so it must be set before the
     * snippet for highlighting to apply. Null means plain snippet text.
     */
    private char[] highlightedPrefix;
    /**
     * Minimum row heights in pixels. onMeasure picks listItem2LineHeight when twoLine is true and
     * listItemHeight otherwise, and the measured height is never below the chosen value.
     */
    private int listItemHeight;
    private int listItem2LineHeight;
    private TextView mNameTextView;
    private TextView phoneticNameTextView;
    private TextView sectionHeaderTitle;
    private ImageView photoView;
    private ContactsQuickContactBadge quickContactBadge;
    private int photoWidth;
    private int photoHeight;
    /**
     * Per-row heights that are reset to zero and recomputed on every onMeasure, then consumed by
     * onLayout. A hidden row keeps height 0, so it takes no vertical space.
     */
    private int nameHeight;
    private int phoneticNameHeight;
    private int labelHeight;
    private int dataHeight;
    /**
     * The taller of labelHeight and dataHeight. Label and data share one row and are
     * bottom-aligned within it.
     */
    private int labelDataHeight;
    private int snippetHeight;
    private int statusHeight;
    /**
     * Defaults to true. While true, the divider's intrinsic height is added to the measured height
     * and carved off the bottom in onLayout.
     */
    private boolean dividerVisible = true;
    private int dividerHeight;
    private boolean twoLine = true;
    private boolean activatedStateSupported;
    private Drawable activatedBackground;
    private Drawable divider;
    private CharSequence unknownNameText;
    private ContactSide photoPosition = defaultPhotoPosition;
    private ColorStateList secondaryTextColor;
    /**
     * Row area between the header band and the divider, recomputed in onLayout. It bounds the
     * activated background and the list selector.
     */
    private Rect contentBounds = new Rect();
    private int selectionPaddingLeft;
    private int selectionPaddingRight;
    private boolean quickContactEnabled = true;
    /**
     * These keep photo space even when there is no photo view. updatePhotoSize leaves a reserved
     * dimension nonzero, and onLayout still shifts the text past a reserved width.
     */
    private boolean photoWidthReserved;
    private boolean photoHeightReserved;
    /**
     * Caches the result of updatePhotoSize. getQuickContact clears it when it adds a badge, so the
     * next measure recomputes the photo size.
     */
    private boolean photoSizeCalculated = false;
    private int defaultPhotoSize;
    private ContactIdHolder prefixHighlighter;
    private boolean sectionHeaderVisible;
    private View sectionHeaderView;
    /**
     * Starts at the attribute value, with a 30 px fallback. onMeasure raises it to the header
     * view's measured height if that is taller.
     */
    private int headerHeight;
    private final int headerTextColor;
    private final int headerTextSize;
    private final CharArrayBuffer nameBuffer = new CharArrayBuffer(128);
    private final CharArrayBuffer phoneticNameBuffer = new CharArrayBuffer(128);
    private final int countTextSize;
    private final int countTextColor;
    /**
     * Proportions for splitting the label/data row width when both views are visible. The
     * fallbacks are 5 for data and 3 for label.
     */
    private final int dataWidthWeight;
    private final int labelWidthWeight;
    /**
     * Horizontal insets for the content area: onLayout applies them and onMeasure subtracts them
     * from the text width. The header band ignores them and spans the full width.
     */
    private final int paddingLeftWithoutHeader;
    private final int paddingRightWithoutHeader;
    private CheckBox checkBox;
    private TextView countView;
    private Context mContext;

    public ContactsMergeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Reads the ContactListItemView styleable. The numeric fallbacks passed to these getters
        // are raw pixels, so a missing presence icon size gives 16 px, not 16 dp.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ContactListItemView);

        listItemHeight = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_height, 0);
        listItem2LineHeight = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_2_line_height, 0);
        activatedBackground = attributes.getDrawable(R.styleable.ContactListItemView_activated_background);
        divider = attributes.getDrawable(R.styleable.ContactListItemView_list_item_divider);
        imageTextGap = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_gap_between_image_and_text, 0);
        labelDataGap = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_gap_between_label_and_data, 0);
        presenceIconMargin = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_presence_icon_margin, 4);
        presenceIconSize = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_presence_icon_size, 16);
        defaultPhotoSize = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_photo_size, 0);

        headerTextIndent = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_header_text_indent, 0);
        headerTextColor = attributes.getColor(R.styleable.ContactListItemView_list_item_header_text_color, Color.WHITE);
        headerTextSize = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_header_text_size, 12);
        headerHeight = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_header_height, 30);

        textIndent = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_text_indent, 0);

        countTextSize = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_contacts_count_text_size, 12);
        countTextColor = attributes.getColor(R.styleable.ContactListItemView_list_item_contacts_count_text_color, Color.BLACK);
        dataWidthWeight = attributes.getInteger(R.styleable.ContactListItemView_list_item_data_width_weight, 5);
        labelWidthWeight = attributes.getInteger(R.styleable.ContactListItemView_list_item_label_width_weight, 3);

        nameDataDividerSize = attributes.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_name_data_divider_size, 2);

        paddingLeftWithoutHeader = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_padding_left_without_header, 0);
        paddingRightWithoutHeader = attributes.getDimensionPixelOffset(R.styleable.ContactListItemView_list_item_padding_right_without_header, 0);

        // The resolved color is handed to the ContactIdHolder kept in prefixHighlighter.
        int highlightColor = attributes.getColor(R.styleable.ContactListItemView_list_item_prefix_highlight_color, 0xFF00FF00);
        prefixHighlighter = new ContactIdHolder(highlightColor);

        // Recycled once every needed value has been copied into fields. The array must not be read
        // after this.
        attributes.recycle();

        // Looks up the platform Theme styleable array and its textColorSecondary index by
        // reflection on android.R$styleable. If any step throws, the error is logged and
        // secondaryTextColor stays null, which getStatusView checks before applying it.
        try {
            TypedArray array = getContext().obtainStyledAttributes((int[]) ReflectionUtils.getStaticField("android.R$styleable", "Theme"));
            secondaryTextColor = array.getColorStateList(ReflectionUtils.getStaticIntField("android.R$styleable", "Theme_textColorSecondary"));
            array.recycle();
        } catch (Exception e) {
            Log.e(TAG, "Exception = ", e);
        }

        // The divider attribute must resolve to a drawable, because its intrinsic height is read
        // here without a null check. onMeasure and onLayout reuse that height.
        dividerHeight = divider.getIntrinsicHeight();

        // Registering this view as the callback lets the background request redraws.
        // verifyDrawable accepts it, so those invalidations are honored.
        if (activatedBackground != null) {
            activatedBackground.setCallback(this);
        }
    }

    /**
     * Sets both photo dimensions to the default size once per cache cycle. Example: with default
     * 48, quick contact disabled, no photo view, and width reserved but not height, the result is
     * photoWidth 48 and photoHeight 0.
     */
    private void updatePhotoSize() {
        if (!photoSizeCalculated) {
            photoWidth = photoHeight = getDefaultPhotoViewSize();
            if (!this.quickContactEnabled && this.photoView == null) {
                if (!this.photoWidthReserved) {
                    photoWidth = 0;
                }

                if (!this.photoHeightReserved) {
                    photoHeight = 0;
                }
            }
            photoSizeCalculated = true;
        }
    }

    /**
     * Applies text using the mode from getTextEllipsis. For MARQUEE the text is wrapped in a
     * SpannableString with the TruncateAt value spanning all of it; for any other mode the text is
     * set directly.
     */
    private void setTextEllipsized(TextView view, CharSequence text) {
        TextUtils.TruncateAt ellipsis = getTextEllipsis();
        if (ellipsis == TextUtils.TruncateAt.MARQUEE) {
            SpannableString string = new SpannableString(text);
            string.setSpan(TextUtils.TruncateAt.MARQUEE, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(string);
        } else {
            view.setText(text);
        }
    }

    /**
     * Square layout params sized to the default photo size. It starts from this group's default
     * params and overwrites both dimensions.
     */
    private ViewGroup.LayoutParams getDefaultPhotoLayoutParams() {
        ViewGroup.LayoutParams layoutParams = this.generateDefaultLayoutParams();
        layoutParams.width = getDefaultPhotoViewSize();
        layoutParams.height = layoutParams.width;
        return layoutParams;
    }

    private TextUtils.TruncateAt getTextEllipsis() {
        return TextUtils.TruncateAt.END;
    }

    protected boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Called by the list when it positions its selector. The top moves down by contentBounds.top
     * (the header height), and the bottom becomes top plus the content height, which leaves out
     * the divider. The sides shrink by the selection paddings. Example: rect 0..104 with a 30 px
     * header and a 1 px divider becomes 30..103.
     */
    @Override
    public void adjustListItemSelectionBounds(Rect rect) {
        rect.top += contentBounds.top;
        rect.bottom = rect.top + contentBounds.height();
        rect.left += selectionPaddingLeft;
        rect.right -= selectionPaddingRight;
    }

    /**
     * The background and divider are painted before super.dispatchDraw, so every child draws over
     * them. Their bounds come from the last onLayout.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        activatedBackground.draw(canvas);
        if (dividerVisible) {
            divider.draw(canvas);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Keeps the activated background's state in step with this view's drawable state, so its look
     * follows activation and pressing.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        activatedBackground.setState(getDrawableState());
    }

    /**
     * Created once and added as a child. It is not clickable and not focusable, so it does not
     * take touches or focus from the row. Its visibility is whatever setCheckable last set.
     */
    public CheckBox getCheckBox() {
        if (this.checkBox == null) {
            this.checkBox = new CheckBox(mContext);
            this.checkBox.setClickable(false);
            this.checkBox.setFocusable(false);
            this.checkBox.setFocusableInTouchMode(false);
            this.addView(this.checkBox);
        }

        return this.checkBox;
    }

    /**
     * Created on first use and laid out in the header band. setCountView later reapplies the text
     * size and color set here.
     */
    @SuppressLint("ResourceAsColor")
    public TextView getCountView() {
        if (this.countView == null) {
            this.countView = new TextView(mContext);
            this.countView.setSingleLine(true);
            this.countView.setEllipsize(getTextEllipsis());
            this.countView.setTextAppearance(mContext, R.style.List_TextAppearance_Medium);
            this.countView.setTextColor(R.color.contact_count_text_color);
            this.addView(this.countView);
        }

        return this.countView;
    }

    public TextView getDataView() {
        if (dataView == null) {
            dataView = new TextView(mContext);
            dataView.setSingleLine(true);
            dataView.setEllipsize(getTextEllipsis());
            dataView.setTextAppearance(mContext, R.style.List_TextAppearance_Small);
            // Copies the row's current activated state to the new child, because a child added
            // after activation would not pick it up otherwise.
            dataView.setActivated(isActivated());
            addView(dataView);
        }
        return dataView;
    }

    protected int getDefaultPhotoViewSize() {
        return this.defaultPhotoSize;
    }

    /**
     * With the photo on the left, the label is right-aligned, uses countTextSize in pixels and is
     * drawn in capitals. Otherwise it is bold and sits left of the data.
     */
    public TextView getLabelView() {
        if (labelView == null) {
            labelView = new TextView(mContext);
            labelView.setSingleLine(true);
            labelView.setEllipsize(getTextEllipsis());
            labelView.setTextAppearance(mContext, R.style.List_TextAppearance_Small);
            if (photoPosition == ContactSide.LEFT) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
                labelView.setAllCaps(true);
                labelView.setGravity(Gravity.RIGHT);
            } else {
                labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
            }
            labelView.setActivated(isActivated());
            addView(labelView);
        }
        return labelView;
    }

    /**
     * Medium text, vertically centered. If this view exists when the quick contact badge is
     * created, its current text feeds the badge's content description.
     */
    public TextView getNameTextView() {
        if (mNameTextView == null) {
            mNameTextView = new TextView(mContext);
            mNameTextView.setSingleLine(true);
            mNameTextView.setEllipsize(getTextEllipsis());
            mNameTextView.setTextAppearance(mContext, R.style.List_TextAppearance_Medium);
            mNameTextView.setActivated(isActivated());
            mNameTextView.setGravity(Gravity.CENTER_VERTICAL);
            addView(mNameTextView);
        }

        return mNameTextView;
    }

    public TextView getPhoneticNameTextView() {
        if (phoneticNameTextView == null) {
            phoneticNameTextView = new TextView(mContext);
            phoneticNameTextView.setSingleLine(true);
            phoneticNameTextView.setEllipsize(getTextEllipsis());
            phoneticNameTextView.setTextAppearance(mContext, R.style.List_TextAppearance_Small);
            phoneticNameTextView.setTypeface(phoneticNameTextView.getTypeface(), Typeface.BOLD);
            phoneticNameTextView.setActivated(isActivated());
            addView(phoneticNameTextView);
        }
        return phoneticNameTextView;
    }

    public ContactSide getPhotoPosition() {
        return photoPosition;
    }

    /**
     * Creates the photo through getQuickContact, so both fields end up holding the same badge. It
     * disables that view on every call, and a later getQuickContact call enables it again.
     */
    public ImageView getPhotoView() {
        if (photoView == null) {
            photoView = getQuickContact();
        }
        photoView.setEnabled(false);
        return photoView;
    }

    /**
     * Throws IllegalStateException while quick contact is disabled. On the first call it builds
     * the badge with square default-size params and padding from resources, adds it as a child,
     * and clears photoSizeCalculated so the next measure sizes the photo. Every call re-enables
     * the badge.
     */
    public ContactsQuickContactBadge getQuickContact() {
        if (!quickContactEnabled) {
            throw new IllegalStateException("QuickContact is disabled for this view");
        }
        if (quickContactBadge == null) {
            quickContactBadge = new ContactsQuickContactBadge(mContext);
            quickContactBadge.setLayoutParams(getDefaultPhotoLayoutParams());
            Resources resources = mContext.getResources();
            int paddingLeft = resources.getDimensionPixelOffset(R.dimen.contacts_badge1_padding_left);
            int paddingRight = resources.getDimensionPixelOffset(R.dimen.contacts_badge1_padding_right);
            int paddingTop = resources.getDimensionPixelOffset(R.dimen.contacts_badge1_padding_top);
            int paddingBottom = resources.getDimensionPixelOffset(R.dimen.contacts_badge1_padding_bottom);
            quickContactBadge.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Set only when the name view already exists; a name view created later does not
            // update the description.
            if (mNameTextView != null) {
                quickContactBadge.setContentDescription(mContext.getString(R.string.description_quick_contact_for, mNameTextView.getText()));
            }
            addView(quickContactBadge);
            photoSizeCalculated = false;
        }
        quickContactBadge.setEnabled(true);
        return quickContactBadge;
    }

    public TextView getSnippetView() {
        if (snippetView == null) {
            snippetView = new TextView(mContext);
            snippetView.setSingleLine(true);
            snippetView.setEllipsize(getTextEllipsis());
            snippetView.setTextAppearance(mContext, R.style.List_TextAppearance_Small);
            snippetView.setTypeface(snippetView.getTypeface(), Typeface.BOLD);
            snippetView.setActivated(isActivated());
            addView(snippetView);
        }
        return snippetView;
    }

    public TextView getStatusView() {
        if (statusView == null) {
            statusView = new TextView(mContext);
            statusView.setSingleLine(true);
            statusView.setEllipsize(getTextEllipsis());
            statusView.setTextAppearance(mContext, R.style.List_TextAppearance_Small);
            // The themed secondary color is applied only when the reflective lookup in the
            // constructor succeeded. Otherwise the color from the text appearance remains.
            if (secondaryTextColor != null) {
                statusView.setTextColor(secondaryTextColor);
            }
            statusView.setActivated(isActivated());
            addView(statusView);
        }
        return statusView;
    }

    /**
     * Also snaps the activated background to its current state, skipping any state-change
     * animation.
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        activatedBackground.jumpToCurrentState();
    }

    /**
     * Places children inside the parent-given bounds, using sizes from the last onMeasure. It
     * narrows a working box in order: the header band comes off the top, the divider off the
     * bottom, and the checkbox and photo off the sides. It then stacks the name, status/presence,
     * phonetic name, label/data and snippet rows, centered as a group. Reordering these steps
     * changes which edge each view is measured from.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int width = r - l;
        int topBound = 0;
        int bottomBound = height;
        int leftBound = paddingLeftWithoutHeader;
        int rightBound = width - paddingRightWithoutHeader;

        // The header view fills a top band of headerHeight pixels, and content starts below it.
        // The count view is right-aligned to rightBound, inside the right inset.
        if (sectionHeaderVisible) {
            if (countView != null) {
                int availableWidth = rightBound;
                int countLeft = availableWidth - countView.getMeasuredWidth();
                int countTop = -10;
                int countRight = availableWidth;
                int countBottom = headerHeight;
                countView.layout(countLeft, countTop, countRight, countBottom);
            }
            sectionHeaderView.layout(0, topBound, width, topBound + headerHeight);
            topBound += headerHeight;
        }

        // The divider occupies the last dividerHeight pixels across the full width, and the
        // content area ends above it.
        if (dividerVisible) {
            divider.setBounds(0, bottomBound - dividerHeight, width, bottomBound);
            bottomBound -= dividerHeight;
        }

        contentBounds.set(0, topBound, width, bottomBound);
        activatedBackground.setBounds(contentBounds);

        // The checkbox is vertically centered in the content area. On the LEFT layout it takes the
        // right edge and shrinks rightBound; otherwise it takes the left edge and grows leftBound,
        // so the photo lands beside it.
        if (isViewVisible(checkBox)) {
            int checkWidth = checkBox.getMeasuredWidth();
            int checkHeight = checkBox.getMeasuredHeight();
            int checkLeft, checkRight;
            // The net effect is checkLeft = rightBound - checkWidth and checkRight = rightBound.
            // Example: rightBound 700 and checkWidth 48 give 652..700, leaving rightBound at 652.
            if (photoPosition == ContactSide.LEFT) {
                checkRight = rightBound;
                checkRight -= checkWidth;
                checkLeft = checkRight;
                checkRight += checkWidth;
                rightBound -= checkWidth;
            } else {
                checkLeft = leftBound;
                checkRight = checkLeft + checkWidth;
                leftBound += checkWidth;
            }
            // Example: content 30..103 and checkHeight 48 give checkTop (133-48)/2 = 42 and
            // checkBottom (48+133)/2 = 90.
            int checkTop = ((bottomBound + topBound) - checkHeight) / 2;
            int checkBottom = (checkHeight + (bottomBound + topBound)) / 2;
            checkBox.layout(checkLeft, checkTop, checkRight, checkBottom);
        }

        // Prefers the badge. When photoView came from getQuickContact, both fields refer to the
        // same view.
        View photo = this.quickContactBadge != null ? this.quickContactBadge : this.photoView;
        int photoLeftBound = leftBound;
        int photoRightBound = rightBound;

        if (photoPosition == ContactSide.LEFT) {
            if (photo != null) {
                // Centers the photo vertically in the content area. Example: content 30..103 and
                // photoHeight 48 give (73-48)/2 + 30 = 12 + 30 = 42.
                int photoTop = ((bottomBound - topBound - photoHeight) / 2) + topBound;
                photo.layout(photoLeftBound, photoTop, photoLeftBound + photoWidth, photoTop + photoHeight);
                leftBound += photoWidth + imageTextGap;
            } else if (photoWidthReserved) {
                leftBound += photoWidth + imageTextGap;
            }
        } else {
            if (photo != null) {
                int photoTop = ((bottomBound - topBound - photoHeight) / 2) + topBound;
                photo.layout(photoRightBound - photoWidth, photoTop, photoRightBound, photoTop + photoHeight);
                rightBound -= photoWidth + imageTextGap;
            }
            // On the non-LEFT layout the text starts textIndent in from the left. onMeasure
            // narrows only the name width by the same indent.
            leftBound += textIndent;
        }

        int topTextBound = 0;
        // Centers the stacked text rows between topBound and bottomBound. Example: content 30..103
        // with rows summing to 60 gives top (133-60)/2 = 36.
        int top = (topBound + bottomBound - (nameHeight + phoneticNameHeight + labelDataHeight + snippetHeight + statusHeight)) / 2;

        if (isViewVisible(mNameTextView)) {
            topTextBound = top;
            top += nameHeight;
            int bottom = topTextBound + nameHeight;
            mNameTextView.layout(leftBound, topTextBound, rightBound, bottom);
        }

        // The name gap is added even when the name view is hidden. The int cast drops any
        // fraction.
        top = (int) (top + nameDataDividerSize);
        int statusLeftBound = leftBound;
        int topBottomContentBound;

        // The presence icon and the status text share one row of statusHeight. The icon sits at
        // the left and pushes the status text right by its width plus presenceIconMargin.
        if (isViewVisible(presenceView)) {
            int presenceWidth = presenceView.getMeasuredWidth();
            topBottomContentBound = top + statusHeight;
            presenceView.layout(leftBound, top, leftBound + presenceWidth, topBottomContentBound);
            statusLeftBound += presenceWidth + presenceIconMargin;
        }

        if (isViewVisible(statusView)) {
            topBottomContentBound = top + statusHeight;
            statusView.layout(statusLeftBound, top, rightBound, topBottomContentBound);
        }

        // Advances past the status row only if one of its views is visible, so a hidden row adds
        // no gap.
        if (isViewVisible(statusView) || isViewVisible(presenceView)) {
            top += statusHeight;
        }

        if (isViewVisible(phoneticNameTextView)) {
            topTextBound = top;
            top += phoneticNameHeight;
            topBottomContentBound = topTextBound + phoneticNameHeight;
            phoneticNameTextView.layout(leftBound, topTextBound, rightBound, topBottomContentBound);
        }

        int dataLeftBound = leftBound;

        // Label and data are bottom-aligned to the shared labelDataHeight row. With the photo on
        // the left, the label hugs the right edge and rightBound shrinks so the data stops at the
        // label's left side. Otherwise the label comes first, and the data starts after it plus
        // labelDataGap.
        if (isViewVisible(labelView)) {
            if (photoPosition == ContactSide.LEFT) {
                labelView.layout(rightBound - labelView.getMeasuredWidth(), top + labelDataHeight - labelHeight, rightBound,
                        top + labelDataHeight);
                rightBound -= labelView.getMeasuredWidth();
            } else {
                labelView.layout(leftBound, top + labelDataHeight - labelHeight, leftBound + labelView.getMeasuredWidth(),
                        top + labelDataHeight);
                dataLeftBound = leftBound + labelView.getMeasuredWidth() + labelDataGap;
            }
        }

        if (isViewVisible(dataView)) {
            dataView.layout(dataLeftBound, top + labelDataHeight - dataHeight, rightBound, top + labelDataHeight);
        }

        if (isViewVisible(labelView) || isViewVisible(dataView)) {
            top += labelDataHeight;
        }

        // The snippet is the last row, placed at whatever top remains after the visible rows above
        // it.
        if (isViewVisible(snippetView)) {
            snippetView.layout(leftBound, top, rightBound, top + snippetHeight);
        }
    }

    /**
     * Width is whatever the spec allows, since resolveSize is given a zero desired size. Height is
     * the larger of the configured row height and the summed content height, plus the header band
     * when shown. Row heights are zeroed first so onLayout sees only this pass's values.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(0, widthMeasureSpec);
        int height;

        // Example: with twoLine set, listItem2LineHeight 72 and divider 1, height starts at 73.
        if (dividerVisible) {
            height = twoLine ? listItem2LineHeight : listItemHeight;
            height += dividerHeight;
        } else {
            height = twoLine ? listItem2LineHeight : listItemHeight;
        }

        int photoLeftWidth;

        // Holds the sum of the two side insets, which is removed from every text width below.
        photoLeftWidth = this.paddingLeftWithoutHeader + this.paddingRightWithoutHeader;

        this.nameHeight = 0;
        this.phoneticNameHeight = 0;
        this.labelHeight = 0;
        this.dataHeight = 0;
        this.labelDataHeight = 0;
        this.snippetHeight = 0;
        this.statusHeight = 0;
        // The photo size must be settled before the text widths, because the photo width is
        // subtracted from them.
        this.updatePhotoSize();
        int checkBoxWidth = 0;
        if (isViewVisible(this.checkBox)) {
            this.checkBox.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            checkBoxWidth = this.checkBox.getMeasuredWidth();
        }

        int nameTextWidth;
        // Text width is the row width minus the insets, the checkbox, and (when a photo is present
        // or reserved) the photo plus its gap. Example: width 720, insets 16+16, photo 48, gap 12
        // and checkbox 48 give 720-32-60-48 = 580.
        if (this.photoWidth > 0 || this.photoWidthReserved) {
            nameTextWidth = width - photoLeftWidth - (this.photoWidth + imageTextGap) - checkBoxWidth;
        } else {
            nameTextWidth = width - photoLeftWidth - checkBoxWidth;
        }

        if (isViewVisible(this.mNameTextView)) {
            int nameWidth = nameTextWidth;
            // Only the name is narrowed by textIndent on the non-LEFT layout; the other rows use
            // the full text width.
            if (this.photoPosition != ContactSide.LEFT) {
                nameWidth = nameTextWidth - textIndent;
            }

            this.mNameTextView.measure(MeasureSpec.makeMeasureSpec(nameWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.nameHeight = this.mNameTextView.getMeasuredHeight();
        }

        if (isViewVisible(this.phoneticNameTextView)) {
            this.phoneticNameTextView.measure(MeasureSpec.makeMeasureSpec(nameTextWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.phoneticNameHeight = this.phoneticNameTextView.getMeasuredHeight();
        }

        int dataTextWidth = 0;
        int labelTextWidth = 0;
        if (isViewVisible(this.dataView)) {
            if (isViewVisible(this.labelView)) {
                // Splits the row by weight after removing the gap, and integer division drops
                // fractions. Example: width 580, gap 16 and weights 5 and 3 give 564*5/8 = 352 for
                // data and 564*3/8 = 211 for label.
                int labelDataWidth = nameTextWidth - this.labelDataGap;
                dataTextWidth = labelDataWidth * this.dataWidthWeight / (this.dataWidthWeight + this.labelWidthWeight);
                labelTextWidth = labelDataWidth * this.labelWidthWeight / (this.dataWidthWeight + this.labelWidthWeight);
            } else {
                dataTextWidth = nameTextWidth;
            }
        } else if (isViewVisible(this.labelView)) {
            labelTextWidth = nameTextWidth;
        }

        int labelTextHeightSpec;
        if (isViewVisible(this.dataView)) {
            this.dataView.measure(MeasureSpec.makeMeasureSpec(dataTextWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.dataHeight = this.dataView.getMeasuredHeight();
        }

        if (isViewVisible(this.labelView)) {
            // This variable holds the label's width mode. It is an exact width on the LEFT layout,
            // where the label uses right gravity, and at most the computed width otherwise. It is
            // reused below to hold the status width.
            labelTextHeightSpec = MeasureSpec.AT_MOST;
            if (this.photoPosition == ContactSide.LEFT) {
                labelTextHeightSpec = MeasureSpec.EXACTLY;
            }

            this.labelView.measure(MeasureSpec.makeMeasureSpec(labelTextWidth, labelTextHeightSpec), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.labelHeight = this.labelView.getMeasuredHeight();
        }

        this.labelDataHeight = Math.max(this.labelHeight, this.dataHeight);
        if (isViewVisible(this.snippetView)) {
            this.snippetView.measure(MeasureSpec.makeMeasureSpec(nameTextWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.snippetHeight = this.snippetView.getMeasuredHeight();
        }

        if (isViewVisible(this.presenceView)) {
            // The presence icon is forced to a presenceIconSize square, which becomes the starting
            // status row height.
            this.presenceView.measure(MeasureSpec.makeMeasureSpec(this.presenceIconSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.presenceIconSize, MeasureSpec.EXACTLY));
            this.statusHeight = this.presenceView.getMeasuredHeight();
        }

        if (isViewVisible(this.statusView)) {
            // Status text gets the text width minus the icon and its margin when the icon shows.
            // The row height is the taller of the icon and the text.
            labelTextHeightSpec = isViewVisible(this.presenceView) ? nameTextWidth - this.presenceView.getMeasuredWidth() - this.presenceIconMargin : nameTextWidth;
            this.statusView.measure(MeasureSpec.makeMeasureSpec(labelTextHeightSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.statusHeight = Math.max(this.statusHeight, this.statusView.getMeasuredHeight());
        }

        // Content height is the larger of the stacked text rows and the photo plus this view's
        // padding. Example: rows of 60, a 48 photo with no padding and a 1 px divider give 61; the
        // max with the 73 from above keeps 73.
        int contentHeight = Math.max(this.nameHeight + this.phoneticNameHeight + this.labelDataHeight + this.snippetHeight + this.statusHeight, this.photoHeight + this.getPaddingBottom() + this.getPaddingTop());
        if (this.dividerVisible) {
            contentHeight += this.dividerHeight;
        }

        // never shorter than the configured item height
        height = Math.max(contentHeight, height);

        // The header is measured to the full width and exactly headerHeight, and the count view
        // gets at most the full width. The header band is then added on top of the row height, for
        // example 73 + 30 = 103.
        if (this.sectionHeaderVisible) {
            this.sectionHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.headerHeight, MeasureSpec.EXACTLY));
            if (this.countView != null) {
                this.countView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(this.headerHeight, MeasureSpec.EXACTLY));
            }

            this.headerHeight = Math.max(this.headerHeight, this.sectionHeaderView.getMeasuredHeight());
            height += this.headerHeight;
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * Only flags this view for layout, without passing the request to the parent. Setters that
     * change content therefore do not start a layout pass on their own; the row is laid out again
     * when its parent next lays it out.
     */
    @Override
    public void requestLayout() {
        forceLayout();
    }

    /**
     * Selects which configured minimum height onMeasure uses. Takes effect at the next measure.
     */
    public void set2Line(boolean twoLine) {
        this.twoLine = twoLine;
    }

    public void setActivatedStateSupported(boolean supported) {
        this.activatedStateSupported = supported;
    }

    /**
     * Turning checkability on creates the checkbox if needed and shows it. Turning it off hides an
     * existing checkbox without removing it, so its checked state is kept.
     */
    public void setCheckable(boolean checkable) {
        if (!checkable) {
            if (this.checkBox != null) {
                this.checkBox.setVisibility(View.GONE);
            }
        } else {
            this.getCheckBox();
            this.checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored while the checkbox is absent or hidden, so set checkability first.
     */
    public void setChecked(boolean checked) {
        if (isViewVisible(this.checkBox)) {
            this.checkBox.setChecked(checked);
        }
    }

    /**
     * Empty or null text hides the count. Otherwise the view is created if needed, and its pixel
     * text size, centering and color are reapplied on every call. The count is laid out only while
     * a section header is visible.
     */
    public void setCountView(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (this.countView != null) {
                this.countView.setVisibility(View.GONE);
            }
        } else {
            this.getCountView();
            setTextEllipsized(this.countView, text);
            this.countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.countTextSize);
            this.countView.setGravity(Gravity.CENTER_VERTICAL);
            this.countView.setTextColor(this.countTextColor);
            this.countView.setVisibility(View.VISIBLE);
        }
    }

    protected void setDefaultPhotoViewSize(int photoSize) {
        this.defaultPhotoSize = photoSize;
    }

    /**
     * Affects both the measured height and drawing, starting from the next measure and layout.
     */
    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /**
     * Propagates focusability to each child that exists now. Children created later keep their own
     * settings; the checkbox, for example, is created non-focusable.
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        if (this.checkBox != null) {
            this.checkBox.setFocusable(focusable);
        }

        if (this.quickContactBadge != null) {
            this.quickContactBadge.setFocusable(focusable);
        }

        if (this.photoView != null) {
            this.photoView.setFocusable(focusable);
        }

        if (this.mNameTextView != null) {
            this.mNameTextView.setFocusable(focusable);
        }

        if (this.phoneticNameTextView != null) {
            this.phoneticNameTextView.setFocusable(focusable);
        }

        if (this.labelView != null) {
            this.labelView.setFocusable(focusable);
        }

        if (this.dataView != null) {
            this.dataView.setFocusable(focusable);
        }

        if (this.snippetView != null) {
            this.snippetView.setFocusable(focusable);
        }

        if (this.statusView != null) {
            this.statusView.setFocusable(focusable);
        }

        if (this.countView != null) {
            this.countView.setFocusable(focusable);
        }

        if (this.presenceView != null) {
            this.presenceView.setFocusable(focusable);
        }

        if (this.sectionHeaderView != null) {
            this.sectionHeaderView.setFocusable(focusable);
        }

        if (this.sectionHeaderTitle != null) {
            this.sectionHeaderTitle.setFocusable(focusable);
        }
    }

    public void setHighlightedPrefix(char[] prefix) {
        this.highlightedPrefix = prefix;
    }

    /**
     * Empty or null text hides the label. At the next measure the data then takes the whole
     * label/data width.
     */
    public void setLabel(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (this.labelView != null) {
                this.labelView.setVisibility(View.GONE);
            }
        } else {
            this.getLabelView();
            setTextEllipsized(this.labelView, text);
            this.labelView.setVisibility(View.VISIBLE);
        }
    }

    public void setPhotoPosition(ContactSide position) {
        this.photoPosition = position;
    }

    /**
     * A non-null icon creates the presence view once and shows the icon centered and unscaled.
     * Null hides the view, which removes the status row if no status text is shown either.
     */
    public void setPresence(Drawable icon) {
        if (icon != null) {
            if (this.presenceView == null) {
                this.presenceView = new ImageView(this.mContext);
                this.addView(this.presenceView);
            }

            this.presenceView.setImageDrawable(icon);
            this.presenceView.setScaleType(ImageView.ScaleType.CENTER);
            this.presenceView.setVisibility(View.VISIBLE);
        } else if (this.presenceView != null) {
            this.presenceView.setVisibility(View.GONE);
        }
    }

    public void setQuickContactEnabled(boolean enabled) {

    }

    /**
     * A non-empty title inflates the header layout once and expects a TextView with
     * android.R.id.title inside it. That view is styled with the themed header color, a pixel text
     * size and bold. The method then sets sectionHeaderVisible, which onMeasure and onLayout read
     * to add the header band. Empty or null text hides both views and clears the flag.
     */
    public void setSectionHeader(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (this.sectionHeaderView == null) {
                this.sectionHeaderView = inflate(getContext(), R.layout.yi_list_item_header, null);
                this.sectionHeaderTitle = (TextView) this.sectionHeaderView.findViewById(android.R.id.title);
                this.sectionHeaderTitle.setTextColor(headerTextColor);
                this.sectionHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
                this.sectionHeaderTitle.setTypeface(this.sectionHeaderTitle.getTypeface(), Typeface.BOLD);
                this.addView(this.sectionHeaderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            setTextEllipsized(this.sectionHeaderTitle, text);
            this.sectionHeaderTitle.setVisibility(View.VISIBLE);
            this.sectionHeaderView.setVisibility(View.VISIBLE);
            this.sectionHeaderTitle.setAllCaps(true);
            this.sectionHeaderVisible = true;
        } else {
            if (this.sectionHeaderView != null) {
                this.sectionHeaderView.setVisibility(View.GONE);
            }

            if (this.sectionHeaderTitle != null) {
                this.sectionHeaderTitle.setVisibility(View.GONE);
            }

            this.sectionHeaderVisible = false;
        }
    }

    /**
     * Empty or null text hides the snippet. With a highlighted prefix set, the prefix is
     * normalized by StringUtils.normalize and the text is passed through
     * SmartHighlightUtils.highlightDirect; otherwise the plain text is shown. Both branches call
     * getSnippetView, so snippetView is non-null before it is made visible.
     */
    public void setSnippet(String text) {
        if (TextUtils.isEmpty(text)) {
            if (this.snippetView != null) {
                this.snippetView.setVisibility(View.GONE);
            }
        } else {
            if (this.highlightedPrefix != null) {
                CharSequence highlighted = SmartHighlightUtils.highlightDirect(text, StringUtils.normalize(String.valueOf(this.highlightedPrefix), false), false);
                this.getSnippetView().setText(highlighted);
            } else {
                this.getSnippetView().setText(text);
            }
            this.snippetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null text hides the status. Otherwise the view is created if needed and its text is
     * set through setTextEllipsized.
     */
    public void setStatus(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (this.statusView != null) {
                this.statusView.setVisibility(View.GONE);
            }
        } else {
            this.getStatusView();
            setTextEllipsized(this.statusView, text);
            this.statusView.setVisibility(View.VISIBLE);
        }
    }

    public void setUnknownNameText(CharSequence text) {
        this.unknownNameText = text;
    }

    /**
     * Accepts the activated background, so invalidations from its callback redraw this view. Any
     * other drawable goes to the superclass check.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == activatedBackground || super.verifyDrawable(who);
    }
}
