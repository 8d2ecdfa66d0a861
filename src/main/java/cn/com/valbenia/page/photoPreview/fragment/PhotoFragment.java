/*
 * Shows one picture as a full-screen, zoomable PhotoView that is built in code and filled by
 * Glide. newInstance puts the url into the arguments Bundle, so a fragment the system recreates
 * still has it when onCreateView runs.
 */
package cn.com.valbenia.page.photoPreview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * One page of the photo preview: the picture at "url", zoomable.
 */
public class PhotoFragment extends Fragment {

    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // The key "url" must match the one read in onCreateView.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(inflater.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without arguments the url is null.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this).load(url).into(photoView);
        return photoView;
    }
}
