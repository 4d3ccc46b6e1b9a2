/*
 * Holds references to the views of the devices screen so its code can reach them by field instead
 * of by id lookup. A caller builds it by passing every view to the constructor, which only stores
 * them, and getRoot hands back the top-level layout. Six extra fields are aliases for the category
 * radios and the count text, so code written against either set of names works on the same
 * widgets.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Binding for R.layout.activity_devices (DevicesFoldersActivity binds it itself). The radios and
 * the count text also go by the names the category listeners use.
 */
public final class ActivityDevicesBinding implements ViewBinding {
    /**
     * The top-level layout that getRoot returns.
     */
    public final ConstraintLayout root;
    /**
     * Each of the five categories (apk, audio, files, images, video) has a card, a size text and a
     * total-files text, declared in that order.
     */
    public final CardView apkCardView;
    public final TextView apkFileSize;
    public final TextView apkTotalFiles;
    public final CardView audioCardView;
    public final TextView audioFileSize;
    public final TextView audioTotalFiles;
    public final ImageView backBtn;
    public final TextView btnSend;
    public final CardView fileCardView;
    public final TextView filesFileSize;
    public final TextView filesTotalFiles;
    public final CardView imageCardView;
    public final TextView imageFileSize;
    public final TextView imageTotalFiles;
    public final ImageView inviteFriendBtn;
    public final RadioGroupPlus radioGroupPlus;
    public final RadioButton rbApk;
    public final RadioButton rbAudios;
    public final RadioButton rbFiles;
    public final RadioButton rbImages;
    public final RadioButton rbVideos;
    public final TextView tvSelectedCount;
    public final CardView videoCardView;
    public final TextView videoFileSize;
    public final TextView videoTotalFiles;
    public final View view;
    public final View view1;

    /**
     * Aliases: each is assigned the very object held by the matching rb field or tvSelectedCount,
     * so a change made through either name shows through the other.
     */
    public final RadioButton apkRadio;
    public final RadioButton audiosRadio;
    public final RadioButton filesRadio;
    public final RadioButton imagesRadio;
    public final RadioButton videosRadio;
    public final TextView selectedCountText;

    /**
     * Parameters follow the field order; two views of the same type passed in swapped positions
     * still compile but bind to the wrong fields.
     */
    public ActivityDevicesBinding(ConstraintLayout root, CardView apkCardView, TextView apkFileSize,
            TextView apkTotalFiles, CardView audioCardView, TextView audioFileSize,
            TextView audioTotalFiles, ImageView backBtn, TextView btnSend, CardView fileCardView,
            TextView filesFileSize, TextView filesTotalFiles, CardView imageCardView,
            TextView imageFileSize, TextView imageTotalFiles, ImageView inviteFriendBtn,
            RadioGroupPlus radioGroupPlus, RadioButton rbApk, RadioButton rbAudios,
            RadioButton rbFiles, RadioButton rbImages, RadioButton rbVideos,
            TextView tvSelectedCount, CardView videoCardView, TextView videoFileSize,
            TextView videoTotalFiles, View view, View view1) {
        this.root = root;
        this.apkCardView = apkCardView;
        this.apkFileSize = apkFileSize;
        this.apkTotalFiles = apkTotalFiles;
        this.audioCardView = audioCardView;
        this.audioFileSize = audioFileSize;
        this.audioTotalFiles = audioTotalFiles;
        this.backBtn = backBtn;
        this.btnSend = btnSend;
        this.fileCardView = fileCardView;
        this.filesFileSize = filesFileSize;
        this.filesTotalFiles = filesTotalFiles;
        this.imageCardView = imageCardView;
        this.imageFileSize = imageFileSize;
        this.imageTotalFiles = imageTotalFiles;
        this.inviteFriendBtn = inviteFriendBtn;
        this.radioGroupPlus = radioGroupPlus;
        this.rbApk = rbApk;
        this.rbAudios = rbAudios;
        this.rbFiles = rbFiles;
        this.rbImages = rbImages;
        this.rbVideos = rbVideos;
        this.tvSelectedCount = tvSelectedCount;
        this.videoCardView = videoCardView;
        this.videoFileSize = videoFileSize;
        this.videoTotalFiles = videoTotalFiles;
        this.view = view;
        this.view1 = view1;
        // Assigned from the same parameters rather than looked up again, so apkRadio == rbApk and
        // selectedCountText == tvSelectedCount by reference.
        this.apkRadio = rbApk;
        this.audiosRadio = rbAudios;
        this.filesRadio = rbFiles;
        this.imagesRadio = rbImages;
        this.videosRadio = rbVideos;
        this.selectedCountText = tvSelectedCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
