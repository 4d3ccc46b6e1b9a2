/*
 * Shows a screen that lists five kinds of device content (images, videos, audios, files and apps)
 * with the count and formatted byte size of each, taken from static holders such as ImageCache,
 * VideoLibrary, AudioCache, DeviceFiles and DeviceApplications. The view binding is built lazily
 * by bindingLazy and reached only through getBinding, so the first getBinding call in onCreate
 * inflates the layout, and every later call returns that same instance. onCreate puts the
 * binding's root on screen, fills the count and size labels, and attaches listener objects to the
 * five cards, the radio group, and the back, invite and send buttons, passing each one this
 * activity and, for the cards and radio group, the binding. The public selectedType field chooses
 * which category collectSelection adds to TransferDataUtils.pendingList, and that method also
 * writes TransferDataUtils.pendingBytes and selectedBytes. onDestroy closes the dialog field if
 * one has been assigned.
 */
package com.bravovan.smartswitch.second_uis;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;

import app.core.TransferDataUtils;

import app.media2.AudioCache;
import app.media2.DeviceApplications;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;

import app.gallery.FileInfoReader;
import utils.ToastHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.binding.ActivityDevicesBinding;
import kotlinx.coroutines.Job;

import app.ui2.BackButtonListener;
import app.ui2.ImagesClickListener;
import app.ui2.InviteClickListener;
import app.ui2.SelectionChangeListener;
import app.ui2.SendButtonListener;
import app.ui2.ApkClickListener;
import app.ui2.AudiosClickListener;
import app.ui2.FilesClickListener;
import app.ui2.ViewClickListener;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fields are public, so any code holding a reference to the activity, such as the listener
 * objects built in onCreate, can read or assign them directly.
 */
public final class DevicesFoldersActivity extends AppCompatActivity {
    /**
     * collectSelection compares this against the exact strings "audios", "images", "videos", "apk"
     * and "files"; null or any other value, including a different letter case, makes
     * collectSelection change nothing.
     */
    public String selectedType;
    public Job loadingHelper;
    /**
     * onDestroy dismisses this when it is non-null, so a dialog left open does not outlive the
     * activity's window; nothing in this class creates or assigns it.
     */
    public Dialog dialog;

    // Inflates activity_devices on first use; throws if a required view is missing
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        // The lambda runs only when the Lazy value is first requested; LazyKt.lazy without a mode
        // is synchronized, so two threads asking at once still inflate the layout only once.
        @Override
        public final Object invoke() {
            // Inflating with a null parent and attachToRoot false returns the layout's own root
            // view, unattached; onCreate later attaches it through
            // setContentView(getBinding().root).
            View inflate = getLayoutInflater().inflate(com.app.smartswitchmobile.copymydata.transfermydata.R.layout.activity_devices, null, false);
            // i always holds the id of the view currently being checked, so when a lookup fails
            // the exception below names exactly that view; it is reassigned before every lookup.
            int i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.adContainer;
            // Views such as adContainer, adText, constraintLayout15, the imageView ids and the
            // textView1 to textView17 ids are only checked for presence and are not kept; views
            // stored in a local are handed to the binding constructor.
            if (((CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.adContainer)) != null) {
                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.adText;
                if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.adText)) != null) {
                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.apkCardview;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.apkCardview);
                    if (cardView != null) {
                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.apkfilesize;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.apkfilesize);
                        if (textView != null) {
                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.apktotalfiles;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.apktotalfiles);
                            if (textView2 != null) {
                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiocardView;
                                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiocardView);
                                if (cardView2 != null) {
                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiofilesize;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiofilesize);
                                    if (textView3 != null) {
                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiototalfiles;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.audiototalfiles);
                                        if (textView4 != null) {
                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.back_btn;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.back_btn);
                                            if (imageView != null) {
                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.btn_send;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.btn_send);
                                                if (textView5 != null) {
                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.constraintLayout15;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.constraintLayout15)) != null) {
                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.filecardView;
                                                        CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.filecardView);
                                                        if (cardView3 != null) {
                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.filesfilesize;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.filesfilesize);
                                                            if (textView6 != null) {
                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.filestotalfiles;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.filestotalfiles);
                                                                if (textView7 != null) {
                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView;
                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView)) != null) {
                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView1;
                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView1)) != null) {
                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView2;
                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView2)) != null) {
                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView4;
                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView4)) != null) {
                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView8;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imageView8)) != null) {
                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagecardVoew;
                                                                                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagecardVoew);
                                                                                        if (cardView4 != null) {
                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagefilesize;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagefilesize);
                                                                                            if (textView8 != null) {
                                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagetotalfiles;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.imagetotalfiles);
                                                                                                if (textView9 != null) {
                                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.invite_friend_btn;
                                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.invite_friend_btn);
                                                                                                    if (imageView2 != null) {
                                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.radio_group_plus;
                                                                                                        // The five rb_ radio buttons that follow are looked
                                                                                                        // up one by one and passed to the binding as
                                                                                                        // separate fields, next to the group that holds
                                                                                                        // them.
                                                                                                        RadioGroupPlus radioGroupPlus = (RadioGroupPlus) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.radio_group_plus);
                                                                                                        if (radioGroupPlus != null) {
                                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_apk;
                                                                                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_apk);
                                                                                                            if (radioButton != null) {
                                                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_audios;
                                                                                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_audios);
                                                                                                                if (radioButton2 != null) {
                                                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_files;
                                                                                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_files);
                                                                                                                    if (radioButton3 != null) {
                                                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_images;
                                                                                                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_images);
                                                                                                                        if (radioButton4 != null) {
                                                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_videos;
                                                                                                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.rb_videos);
                                                                                                                            if (radioButton5 != null) {
                                                                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView1;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView1)) != null) {
                                                                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView11;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView11)) != null) {
                                                                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView12;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView12)) != null) {
                                                                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView13;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView13)) != null) {
                                                                                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView14;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView14)) != null) {
                                                                                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView17;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.textView17)) != null) {
                                                                                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.tv_selected_count;
                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.tv_selected_count);
                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.videocardView;
                                                                                                                                                            CardView cardView5 = (CardView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.videocardView);
                                                                                                                                                            if (cardView5 != null) {
                                                                                                                                                                i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.videofilesize;
                                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.videofilesize);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.videototalfiles;
                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.videototalfiles);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.view;
                                                                                                                                                                        View view = ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.view);
                                                                                                                                                                        if (view != null) {
                                                                                                                                                                            i = com.app.smartswitchmobile.copymydata.transfermydata.R.id.view1;
                                                                                                                                                                            View view1 = ViewBindings.findChildViewById(inflate, com.app.smartswitchmobile.copymydata.transfermydata.R.id.view1);
                                                                                                                                                                            if (view1 != null) {
                                                                                                                                                                                // The root is cast to ConstraintLayout, so the top
                                                                                                                                                                                // element of activity_devices must be a
                                                                                                                                                                                // ConstraintLayout or this cast throws; the argument
                                                                                                                                                                                // order has to match the ActivityDevicesBinding
                                                                                                                                                                                // constructor parameter by parameter.
                                                                                                                                                                                return new ActivityDevicesBinding((ConstraintLayout) inflate, cardView, textView, textView2, cardView2, textView3, textView4, imageView, textView5, cardView3, textView6, textView7, cardView4, textView8, textView9, imageView2, radioGroupPlus, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, textView10, cardView5, textView11, textView12, view, view1);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, leaving i on that view's id; for example,
            // if rb_videos were absent, i would equal R.id.rb_videos and getResourceName would put
            // that id's full resource name in the message. Because Kotlin's lazy does not store a
            // failed result, a later getBinding call runs this inflation again.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    });

    // Adds the items of the selected category to the transfer list and records the sizes
    public static final void collectSelection(DevicesFoldersActivity activity) {
        // Static and given the activity as a parameter, so it reads the category only from that
        // instance's selectedType field.
        String type = activity.selectedType;
        // With a null type nothing is touched: pendingList, pendingBytes and selectedBytes keep
        // their previous values.
        if (type != null) {
            // Loop index for the audio, image and video branches; only one branch runs per call,
            // so starting it once at 0 is enough.
            int i = 0;
            long totalSize;
            long selectedSize;
            // A String switch matches with equals, so the match is case-sensitive and a value like
            // "Audios" falls to default.
            switch (type) {
                case "audios": {
                    // Audio items are first gathered from every folder into one list, then added
                    // to the pending list in a second pass.
                    ArrayList folders = AudioCache.getFolderInfos();
                    ArrayList items = new ArrayList<>();
                    int size = folders.size();
                    for (; i < size; i++) {
                        // The audio map is keyed by folder id.
                        String folderId = ((AudioCache.AudioFolderInfo) folders.get(i)).folderId;
                        // A folder id with no entry in the map adds nothing, because the null
                        // result is replaced with an empty list before addAll.
                        ArrayList<AudioCache.AudioData> folderItems = AudioCache.audiosMap.get(folderId);
                        if (folderItems == null) {
                            folderItems = new ArrayList<>();
                        }
                        items.addAll(folderItems);
                    }
                    for (AudioCache.AudioData item : (ArrayList<AudioCache.AudioData>) items) {
                        // The contains check keeps each URI once, so collecting audios twice over
                        // three tracks leaves three entries rather than six, and a URI already
                        // added by another category is not added again.
                        if (!TransferDataUtils.pendingList.contains(item.uri)) {
                            TransferDataUtils.pendingList.add(item.uri);
                        }
                    }
                    // pendingBytes is replaced, not added to: after collecting images and then
                    // audios it holds AudioCache.totalSize alone, while pendingList still holds
                    // the URIs of both.
                    selectedSize = AudioCache.totalSize;
                    TransferDataUtils.pendingBytes = selectedSize;
                    // totalSize, later stored in selectedBytes, is taken from
                    // DeviceFiles.totalSize here, not from the audio total.
                    totalSize = DeviceFiles.totalSize;
                    break;
                }
                case "images": {
                    // Image folders are listed the same way as audio folders, but each folder's
                    // images come from getImagesInFolder rather than a direct map read.
                    ArrayList folders = ImageCache.getFolderInfos();
                    ArrayList items = new ArrayList<>();
                    int size = folders.size();
                    for (; i < size; i++) {
                        // There is no null fallback here as in the audio and video branches, so
                        // this relies on getImagesInFolder returning a collection for every listed
                        // folder id.
                        items.addAll(ImageCache.getImagesInFolder(((ImageCache.ImageFolderInfo) folders.get(i)).folderId));
                    }
                    for (ImageCache.ImageData item : (ArrayList<ImageCache.ImageData>) items) {
                        // Same duplicate check as the audio branch: a URI already in pendingList
                        // is skipped.
                        if (!TransferDataUtils.pendingList.contains(item.uri)) {
                            TransferDataUtils.pendingList.add(item.uri);
                        }
                    }
                    // As with audio, pendingBytes takes only this category's total and
                    // selectedBytes will take DeviceFiles.totalSize.
                    selectedSize = ImageCache.totalSize;
                    TransferDataUtils.pendingBytes = selectedSize;
                    totalSize = DeviceFiles.totalSize;
                    break;
                }
                case "videos": {
                    // Video folders come from VideoLibrary.getFolders, and each folder's videos
                    // are read from the videosByFolder map below.
                    ArrayList folders = VideoLibrary.getFolders();
                    ArrayList items = new ArrayList<>();
                    int size = folders.size();
                    for (; i < size; i++) {
                        // The video map is keyed by folder id.
                        String folderId = ((VideoLibrary.FolderInfo) folders.get(i)).folderId;
                        // A folder missing from videosByFolder contributes an empty list, so
                        // addAll never receives null.
                        ArrayList<VideoLibrary.VideoData> folderItems = VideoLibrary.videosByFolder.get(folderId);
                        if (folderItems == null) {
                            folderItems = new ArrayList<>();
                        }
                        items.addAll(folderItems);
                    }
                    for (VideoLibrary.VideoData item : (ArrayList<VideoLibrary.VideoData>) items) {
                        if (!TransferDataUtils.pendingList.contains(item.uri)) {
                            TransferDataUtils.pendingList.add(item.uri);
                        }
                    }
                    // pendingBytes gets the video total and totalSize gets DeviceFiles.totalSize,
                    // matching the audio and image branches.
                    selectedSize = VideoLibrary.totalSize;
                    TransferDataUtils.pendingBytes = selectedSize;
                    totalSize = DeviceFiles.totalSize;
                    break;
                }
                case "apk": {
                    // Each app's URI is built from the file at its publicSourceDir path via
                    // FileInfoReader.uriForFile, with the activity as the context argument.
                    for (DeviceApplications.App app : DeviceApplications.apps) {
                        Uri uri = FileInfoReader.uriForFile(activity, new File(app.info.publicSourceDir));
                        // The duplicate check uses the newly built URI, so this only skips an app
                        // when uriForFile returns a URI equal to one already in pendingList.
                        if (!TransferDataUtils.pendingList.contains(uri)) {
                            TransferDataUtils.pendingList.add(uri);
                        }
                    }
                    // getUserAppsSize is called twice with the same activity, and its result goes
                    // to both pendingBytes and, via totalSize, selectedBytes; onCreate shows that
                    // same value on the apk card.
                    TransferDataUtils.pendingBytes = DeviceApplications.getUserAppsSize(activity);
                    totalSize = DeviceApplications.getUserAppsSize(activity);
                    break;
                }
                case "files": {
                    // Files are not grouped into folders: every entry of DeviceFiles.files is
                    // checked in a single pass.
                    for (DeviceFiles.FileData item : DeviceFiles.files) {
                        if (!TransferDataUtils.pendingList.contains(item.uri)) {
                            TransferDataUtils.pendingList.add(item.uri);
                        }
                    }
                    // For files both byte counts equal DeviceFiles.totalSize, the same figure
                    // shown on the files card.
                    TransferDataUtils.pendingBytes = DeviceFiles.totalSize;
                    totalSize = DeviceFiles.totalSize;
                    break;
                }
                // An unknown category returns here, before selectedBytes is written, so only a
                // recognised type changes it.
                default:
                    return;
            }
            // Written last for every recognised type: DeviceFiles.totalSize for audios, images,
            // videos and files, and the user-apps size for apk.
            TransferDataUtils.selectedBytes = totalSize;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the activity uses its window, and
        // inflating through getLayoutInflater needs that window.
        super.onCreate(savedInstanceState);
        // This first getBinding call runs the lazy inflation; if a required view is missing, the
        // exception thrown there ends onCreate here.
        setContentView(getBinding().root);
        // Returns the same cached binding instance that was just set as content, so the labels set
        // below are on the views shown.
        ActivityDevicesBinding binding = getBinding();
        ImageView imageView = binding.backBtn;
        // The back button's click is attached through ToastHelper.setOnClick with a
        // BackButtonListener built from this activity, not through setOnClickListener directly.
        ToastHelper.setOnClick(imageView, new BackButtonListener(this));
        // Counts are wrapped in parentheses, so an ImageCache.count of 42 shows "(42)"; sizes are
        // byte totals passed through TransferDataUtils.formatSize.
        binding.imageTotalFiles.setText("(" + ImageCache.count + ")");
        TextView textView = binding.imageFileSize;
        textView.setText(TransferDataUtils.formatSize(ImageCache.totalSize));
        // The video, audio and files cards use the same pattern: a parenthesised count and a
        // formatted total read from their static holders when the screen is created.
        binding.videoTotalFiles.setText("(" + VideoLibrary.videoCount + ")");
        binding.videoFileSize.setText(TransferDataUtils.formatSize(VideoLibrary.totalSize));
        binding.audioTotalFiles.setText("(" + AudioCache.count + ")");
        binding.audioFileSize.setText(TransferDataUtils.formatSize(AudioCache.totalSize));
        binding.filesTotalFiles.setText("(" + DeviceFiles.fileCount + ")");
        binding.filesFileSize.setText(TransferDataUtils.formatSize(DeviceFiles.totalSize));
        binding.apkTotalFiles.setText("(" + DeviceApplications.appCount + ")");
        // The apk size is computed with getUserAppsSize(this), the same call collectSelection uses
        // for the "apk" type, so the shown and the collected sizes come from one source.
        binding.apkFileSize.setText(TransferDataUtils.formatSize(DeviceApplications.getUserAppsSize(this)));
        // Each card listener receives the binding and this activity; the video listener also takes
        // a 0 argument, which the other card listeners do not.
        getBinding().imageCardView.setOnClickListener(new ImagesClickListener(binding, this));
        getBinding().videoCardView.setOnClickListener(new ViewClickListener(binding, 0, this));
        getBinding().audioCardView.setOnClickListener(new AudiosClickListener(binding, this));
        getBinding().fileCardView.setOnClickListener(new FilesClickListener(binding, this));
        getBinding().apkCardView.setOnClickListener(new ApkClickListener(binding, this));
        RadioGroupPlus radioGroupPlus = binding.radioGroupPlus;
        // The radio group's listener receives this activity and the binding, the same pair the
        // card listeners get.
        radioGroupPlus.setOnCheckedChangeListener(new SelectionChangeListener(this, binding));
        ImageView imageView2 = binding.inviteFriendBtn;
        // Invite and send clicks go through ToastHelper.setOnClick, like the back button, each
        // with a listener built from this activity.
        ToastHelper.setOnClick(imageView2, new InviteClickListener(this));
        TextView textView2 = binding.btnSend;
        ToastHelper.setOnClick(textView2, new SendButtonListener(this));
    }

    /**
     * The cast is needed because bindingLazy is declared as a raw Lazy; the first call must come
     * after the activity is attached, since inflation uses getLayoutInflater, and onCreate is the
     * first caller here.
     */
    public final ActivityDevicesBinding getBinding() {
        return (ActivityDevicesBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the dialog is closed; a dialog that is never assigned
        // leaves the field null and the check skips it.
        super.onDestroy();
        // The field is read once into a local, so the null check and the dismiss call use the same
        // reference.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
