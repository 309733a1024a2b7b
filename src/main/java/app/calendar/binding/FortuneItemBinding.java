/*
 * Binds one fortune row from a bottom-row flag and a CalendarFortune, marked as dirty bits 1 and
 * 2; invalidateAll sets bit 4 to force both. executeBindings takes a snapshot of the bits and
 * clears them. The flag then picks the row background and top margin. The fortune supplies the
 * title, the text, the affinity icon's visibility, a background tint from the counsellor's colour,
 * and a profile picture chosen per counsellor.
 */
package app.calendar.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;
import com.evritro.totsuura.model.calendar.fortune.CalendarFortune;
import com.evritro.totsuura.model.fortune.Counsellor;
import com.evritro.totsuura.model.res.ColorResource;
import com.evritro.totsuura.model.res.StringResource;

import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ext.DimensionUtils;
import app.ui.ext.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FortuneItemBinding extends FortuneBaseBinding {
    /**
     * Maps the padding guide ids to slots 5 to 9; slots 0 to 4 are the root, the profile image,
     * the affinity icon, the title and the text, found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView affinityIcon;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ImageView profileImage;

    static {
        sViewsWithIds.put(R.id.detailStartPadding, 5);
        sViewsWithIds.put(R.id.startPadding, 6);
        sViewsWithIds.put(R.id.endPadding, 7);
        sViewsWithIds.put(R.id.topPadding, 8);
        sViewsWithIds.put(R.id.bottomPadding, 9);
    }

    public FortuneItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private FortuneItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[4], (TextView) objArr[3]);
        // Every bit stays set until invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.profileImage = (ImageView) objArr[1];
        this.profileImage.setTag(null);
        this.affinityIcon = (ImageView) objArr[2];
        this.affinityIcon.setTag(null);
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 16 stores the bottom-row flag inline under bit 1, and id 8 goes through setFortune;
        // any other id returns false.
        if (16 == i) {
            this.bottomRow = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else if (8 != i) {
            return false;
        } else {
            setFortune((CalendarFortune) obj);
        }
        return true;
    }

    /**
     * Marks only bit 2, so the next pass rebinds the fortune-driven views and leaves the
     * background and margin alone.
     */
    public final void setFortune(CalendarFortune calendarFortune) {
        this.fortune = calendarFortune;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bottomRowValue = this.bottomRow;
        CalendarFortune calendarFortune = this.fortune;
        // Mask 5 is bit 1 plus the full-rebind bit 4. Example: a null bottomRow unboxes to false,
        // which gives the middle background and topMargin 0; true gives the bottom background and
        // dpToPx(4).
        long bottomRowDirty = dirtyFlags & 5L;
        Drawable background;
        int topMargin;
        if (bottomRowDirty != 0L) {
            boolean isBottom = ViewDataBinding.safeUnbox(bottomRowValue);
            if (bottomRowDirty != 0L) {
                dirtyFlags |= isBottom ? 80L : 40L;
            }
            background = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    isBottom ? R.drawable.bg_calendar_list_day_bottom : R.drawable.bg_calendar_list_day_middle);
            if (isBottom) {
                topMargin = DimensionUtils.dpToPx(4);
            } else {
                topMargin = 0;
            }
        } else {
            background = null;
            topMargin = 0;
        }
        // Mask 6 is bit 2 plus bit 4. After setFortune alone the flags are 2, and 2 & 5 = 0, so
        // the background block above was skipped.
        long fortuneDirty = 6L & dirtyFlags;
        String text;
        boolean isAffinity;
        int counsellorColor;
        String title;
        if (fortuneDirty != 0L) {
            StringResource titleResource;
            Counsellor counsellor;
            CalendarFortune.Type type;
            // A null fortune leaves the title and text null, hides the affinity icon, tints with
            // colour 0, and leaves the profile image unchanged.
            if (calendarFortune != null) {
                titleResource = calendarFortune.getTitle();
                text = calendarFortune.getText();
                counsellor = calendarFortune.getCounsellor();
                type = calendarFortune.getType();
            } else {
                titleResource = null;
                text = null;
                counsellor = null;
                type = null;
            }
            if (titleResource != null) {
                title = titleResource.getString(getRoot().getContext());
            } else {
                title = null;
            }
            ColorResource colorResource;
            if (counsellor != null) {
                colorResource = counsellor.getColor();
            } else {
                colorResource = null;
            }
            // A missing type counts as not affinity.
            isAffinity = type != null ? type.isAffinity() : false;
            if (colorResource != null) {
                counsellorColor = colorResource.getColor(getRoot().getContext());
            } else {
                counsellorColor = 0;
            }
        } else {
            // These values exist only for definite assignment; every use of them sits under the
            // same mask 6 check.
            title = null;
            text = null;
            counsellorColor = 0;
            isAffinity = false;
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setBackground(background);
            ViewExtKt.setMargins(this.mboundView0, null, topMargin, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
        }
        if (fortuneDirty != 0L) {
            // setBackgroundTintList exists only from API 21, so on older builds the counsellor
            // colour is not applied.
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(ColorStateList.valueOf(counsellorColor));
            }
            ImageView profileView = this.profileImage;
            if (calendarFortune != null) {
                profileView.setBackgroundResource(R.drawable.all_oval);
                Context context = profileView.getContext();
                Counsellor counsellor = calendarFortune.getCounsellor();
                int profileResId;
                // The counsellor is read again from the fortune. A null counsellor makes the enum
                // switch throw NullPointerException, and a constant with no case throws
                // NoWhenBranchMatchedException, so each Counsellor constant needs a case here.
                switch (counsellor) {
                    case HOSHI:
                        profileResId = R.drawable.profile_hoshi;
                        break;
                    case LEON:
                        profileResId = R.drawable.profile_leon;
                        break;
                    case SHIUMA:
                        profileResId = R.drawable.profile_shiuma;
                        break;
                    case REINA:
                        profileResId = R.drawable.profile_reina;
                        break;
                    case NORIKO:
                        profileResId = R.drawable.profile_noriko;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                profileView.setImageDrawable(AppCompatResources.getDrawable(context, profileResId));
            }
            ViewExtKt.setVisibilityFromBoolean(this.affinityIcon, isAffinity);
            TextViewBindingAdapter.setText(this.textView, text);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
