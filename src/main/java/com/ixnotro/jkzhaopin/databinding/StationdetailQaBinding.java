/*
 * Binds the six views of the stationdetail_qa layout to typed final fields. This happens either
 * through inflate, which attaches the layout to a parent and binds against that parent, or through
 * bind on an existing tree. bind checks each id in turn and throws a NullPointerException naming
 * the first one that finds no view, so a binding is only ever built with all six present.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class StationdetailQaBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imgUnfolded;
    @NonNull
    public final LinearLayout lineQaContent;
    /**
     * Declared as LinearLayout, so the view with id rl_lookMore must be a LinearLayout or a
     * subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout rlLookMore;
    @NonNull
    public final RelativeLayout rlQaTop;
    @NonNull
    public final TextView tvAskQuestion;
    @NonNull
    public final TextView tvUnfoldedDesc;
    
    private StationdetailQaBinding(@NonNull View rootView, @NonNull ImageView imgUnfolded,
            @NonNull LinearLayout lineQaContent, @NonNull LinearLayout rlLookMore,
            @NonNull RelativeLayout rlQaTop, @NonNull TextView tvAskQuestion,
            @NonNull TextView tvUnfoldedDesc) {
        this.rootView = rootView;
        this.imgUnfolded = imgUnfolded;
        this.lineQaContent = lineQaContent;
        this.rlLookMore = rlLookMore;
        this.rlQaTop = rlQaTop;
        this.tvAskQuestion = tvAskQuestion;
        this.tvUnfoldedDesc = tvUnfoldedDesc;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Attaches stationdetail_qa to parent and binds against parent, so getRoot later returns
     * parent. Any earlier child of parent with a matching id can be found before the newly
     * inflated one.
     */
    @NonNull
    public static StationdetailQaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.stationdetail_qa, parent);
        return bind(parent);
    }
    
    /**
     * Walks the ids from img_unfolded to tv_unfolded_desc in a fixed order. If, say, rl_qa_top is
     * absent, id still holds R.id.rl_qa_top at the break, and the message ends with
     * ":id/rl_qa_top".
     */
    @NonNull
    public static StationdetailQaBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.img_unfolded;
            ImageView imgUnfolded = rootView.findViewById(id);
            if (imgUnfolded == null) {
                break missingId;
            }
            
            id = R.id.lineQaContent;
            LinearLayout lineQaContent = rootView.findViewById(id);
            if (lineQaContent == null) {
                break missingId;
            }
            
            id = R.id.rl_lookMore;
            LinearLayout rlLookMore = rootView.findViewById(id);
            if (rlLookMore == null) {
                break missingId;
            }
            
            id = R.id.rl_qa_top;
            RelativeLayout rlQaTop = rootView.findViewById(id);
            if (rlQaTop == null) {
                break missingId;
            }
            
            id = R.id.tv_askQuestion;
            TextView tvAskQuestion = rootView.findViewById(id);
            if (tvAskQuestion == null) {
                break missingId;
            }
            
            id = R.id.tv_unfolded_desc;
            TextView tvUnfoldedDesc = rootView.findViewById(id);
            if (tvUnfoldedDesc == null) {
                break missingId;
            }
            
            return new StationdetailQaBinding(rootView, imgUnfolded, lineQaContent, rlLookMore,
                    rlQaTop, tvAskQuestion, tvUnfoldedDesc);
        }
        // getResourceName gives package:type/entry for the failing id. The exception stops the
        // caller before any partly found views can be used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
