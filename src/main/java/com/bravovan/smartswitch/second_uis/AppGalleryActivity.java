/*
 * Lists gallery files with heading rows among them, and can hand a file to another app for
 * viewing. onCreate installs the lazily built binding, wires the back button and takes the shared
 * list from GalleryLoader.galleryFiles. It then posts a GalleryPopulator to the main thread 1.5
 * seconds later. GalleryAdapter turns each GalleryFile into either a heading or a file row, and
 * Glide loads the file row's thumbnail using a placeholder that iconForExtension picks from the
 * name's extension. openFile starts a VIEW intent for a uri and also manages the activity's
 * back-press callback.
 */
package com.bravovan.smartswitch.second_uis;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityAppGalleryBinding;
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemGalleryFilesBinding;

import app.ui2.BackClickHandler;
import app.ui2.BackPressCallback;
import app.ui2.GalleryPopulator;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.gallery.GalleryLoader;
import app.gallery.GalleryLoader.GalleryFile;

import utils.ToastHelper;

public final class AppGalleryActivity extends AppCompatActivity {

    /**
     * Inflated once, on the first getBinding call. Each required child is looked up by id, and the
     * first one missing aborts with a NullPointerException naming its resource.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<ActivityAppGalleryBinding>() {

        @Override
        public ActivityAppGalleryBinding invoke() {
            View inflate = getLayoutInflater().inflate(R.layout.activity_app_gallery, null, false);

            // i tracks the id currently being looked up, so the exception below can name whichever
            // view was absent.
            int i = R.id.back_btn;

            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back_btn);
            if (backBtn != null) {
                i = R.id.data_rv;
                RecyclerView dataRv = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.data_rv);
                if (dataRv != null) {
                    i = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.tv_no_data;
                        TextView tvNoData = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_data);
                        if (tvNoData != null) {
                            i = R.id.view;
                            View view = ViewBindings.findChildViewById(inflate, R.id.view);
                            if (view != null) {
                                i = R.id.view1;
                                View view1 = ViewBindings.findChildViewById(inflate, R.id.view1);
                                if (view1 != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return new ActivityAppGalleryBinding((ConstraintLayout) inflate, backBtn, dataRv, progressBar, tvNoData, view, view1);
                                }
                            }
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    });
    /**
     * Refers to the same list object as GalleryLoader.galleryFiles, so changes made through either
     * reference are seen through the other.
     */
    public ArrayList<GalleryFile> files;
    public Snackbar snackbar;
    /** Set once openFile has registered the back-press callback. */
    public boolean backCallbackAdded;

    public final ActivityAppGalleryBinding getBinding() {
        return (ActivityAppGalleryBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading rootView here is what first triggers the lazy inflation.
        setContentView(getBinding().rootView);
        ToastHelper.setClickListener(getBinding().backBtn, new BackClickHandler(this));

        files = GalleryLoader.galleryFiles;
        // GalleryPopulator runs on the main looper 1500 ms later rather than during onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new GalleryPopulator(this), 1500);
    }


    /**
     * Binds a list in which entries with an empty filePath are headings and the rest are files.
     * Each file row gets click handlers built from this adapter and its GalleryFile.
     */
    public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<GalleryFile> filesList;
        public Function1<? super GalleryFile, Unit> onItemClick;
        public Function1<? super GalleryFile, Unit> onOptionClick;


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so headings and files share one layout and differ only in which
            // parts are visible after binding.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_gallery_files, parent, false);
            int i = R.id.file_icon_tv;
            ImageView fileIconTv = (ImageView) ViewBindings.findChildViewById(inflate, R.id.file_icon_tv);
            if (fileIconTv != null) {
                i = R.id.file_name_tv;
                TextView fileNameTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.file_name_tv);
                if (fileNameTv != null) {
                    i = R.id.file_rl;
                    RelativeLayout fileRl = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.file_rl);
                    if (fileRl != null) {
                        i = R.id.heading_tv;
                        TextView headingTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.heading_tv);
                        if (headingTv != null) {
                            i = R.id.option_iv;
                            ImageView optionIv = (ImageView) ViewBindings.findChildViewById(inflate, R.id.option_iv);
                            if (optionIv != null) {
                                return new FileViewHolder(new ItemGalleryFilesBinding((LinearLayout) inflate, fileIconTv, fileNameTv, fileRl, headingTv, optionIv));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever returns FileViewHolder.
            FileViewHolder holder = (FileViewHolder) viewHolder;
            final GalleryFile file = filesList.get(position);
            final ItemGalleryFilesBinding binding = holder.binding;
            // A heading shows fileName in headingTv, hides the file row and returns before any
            // image load or click wiring. Both visibilities are set on every bind because a
            // recycled holder may have shown the other kind of row.
            if (Intrinsics.areEqual(file.filePath, "")) {
                binding.fileRl.setVisibility(View.GONE);
                binding.headingTv.setVisibility(View.VISIBLE);
                binding.headingTv.setText(file.fileName);
                return;
            }
            binding.fileRl.setVisibility(View.VISIBLE);
            binding.headingTv.setVisibility(View.GONE);
            binding.fileNameTv.setText(file.fileName);

            Object filePathFolder;
            // Glide loads the audio art uri when one exists, otherwise the file's own uri.
            if (file.audioArtUri != null) {
                filePathFolder = file.audioArtUri;
            } else {
                filePathFolder = file.fileUri;
            }

            String extension;
            // Takes the text after the last dot of the last path segment, so "a.tar.gz" gives "gz"
            // and a name without a dot gives "file".
            if (StringsKt.split(Uri.parse(file.filePath).getLastPathSegment(), new String[]{"."}, false, 0).size() > 1) {
                extension = StringsKt.substringAfterLast(Uri.parse(file.filePath).getLastPathSegment(), ".", "file");
            } else {
                extension = "file";
            }

            RequestManager requestManager = Glide.with(binding.rootView.getContext());
            // DiskCacheStrategy.ALL caches source and transformed images on disk, while
            // skipMemoryCache(true) keeps them out of Glide's memory cache. The extension's icon
            // is shown as a placeholder until loading finishes.
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(filePathFolder).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
            requestBuilder.placeholder(iconForExtension(extension)).into(binding.fileIconTv);


            // The option icon and the whole row get separate handlers, both holding this adapter
            // and the bound file.
            ImageView imageView = binding.optionIv;
            ToastHelper.setClickListener(imageView, new GalleryItemClickHandler(this, file));
            LinearLayout root = binding.rootView;
            ToastHelper.setClickListener(root, new GalleryItemSecondaryHandler(this, file));
        }

        @Override
        public final int getItemCount() {
            // Counts heading entries as well as files.
            return filesList.size();
        }

        /**
         * Stores the given list itself rather than a copy.
         */
        public GalleryAdapter(ArrayList<GalleryFile> arrayList, Function1<? super GalleryFile, Unit> itemClickListener, Function1<? super GalleryFile, Unit> itemOptionListener) {
            this.filesList = arrayList;
            this.onItemClick = itemClickListener;
            this.onOptionClick = itemOptionListener;
        }

        /**
         * Holds the item binding so onBindViewHolder can reach its views without further lookups.
         */
        public final class FileViewHolder extends RecyclerView.ViewHolder {
            public ItemGalleryFilesBinding binding;

            public FileViewHolder(ItemGalleryFilesBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }
    }


    /**
     * Maps an extension to an icon, and matching is case-sensitive. "mp3" and "MP3" both give the
     * audio icon, but "PDF" or "JPG" fall to the generic icon, as does the "file" fallback from
     * binding. For example, "pdf" gives ic_file_pdf and "jpeg" gives ic_file_files.
     */
    public static int iconForExtension(String from) {
        switch (from) {
            case "MP3":
                return R.drawable.ic_audios_all;
            case "apk":
                return R.drawable.ic_file_apk;
            case "doc":
                return R.drawable.ic_file_word;
            case "jpg":
                return R.drawable.ic_images_all;
            case "mp3":
                return R.drawable.ic_audios_all;
            case "mp4":
                return R.drawable.ic_videos_all;
            case "pdf":
                return R.drawable.ic_file_pdf;
            case "png":
                return R.drawable.ic_images_all;
            case "ppt":
                return R.drawable.ic_file_ppt;
            case "txt":
                return R.drawable.ic_file_txt;
            case "wav":
                return R.drawable.ic_audios_all;
            case "xls":
                break;
            case "xml":
                return R.drawable.ic_file_xml;
            case "zip":
                return R.drawable.ic_file_zip;
            case "docs":
                return R.drawable.ic_file_word;
            case "docx":
                return R.drawable.ic_file_word;
            case "pptx":
                return R.drawable.ic_file_ppt;
            case "xlsx":
                break;
            default:
                return R.drawable.ic_file_files;
        }
        // Only "xls" and "xlsx" reach here, by breaking out of the switch.
        return R.drawable.ic_file_xlx;
    }

    /**
     * Opens the uri in whatever app handles its MIME type (GalleryFile.mimeType holds the
     * MIME type MediaStore gave).
     */
    public static final void openFile(AppGalleryActivity activity, Uri uri, String mimeType) {
        // Any exception from building or starting the intent, such as no activity resolving it,
        // becomes a toast instead of a crash.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(uri, mimeType);
            // The read grant lets the viewer read the uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToast(activity, "No app available to open this file");
        }
        // A back-press callback is added on the first call, whether or not opening succeeded.
        if (!activity.backCallbackAdded) {
            // The flag keeps later calls from stacking more callbacks. The activity is passed as
            // lifecycle owner, so the dispatcher drops the callback when the activity is
            // destroyed.
            activity.backCallbackAdded = true;
            activity.getOnBackPressedDispatcher().addCallback(activity, new BackPressCallback(activity));
        }
    }


}
