/*
 * Binds each comment's text into a row of the RecyclerView, reading straight from the list it was
 * given.
 */
package com.pelvivel.lw.ui.smallvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData.CommentData;

import java.util.ArrayList;

/**
 * Shows each comment's text. The list is the popup's own, so its changes show after
 * notifyDataSetChanged.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    private final Context context;
    /**
     * This is the caller's list itself, so changes made by its owner show once
     * notifyDataSetChanged is called.
     */
    private final ArrayList<CommentData> comments;

    public CommentAdapter(Context context, ArrayList<CommentData> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        holder.content.setText(comments.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // The size of the shared list at the time of the call.
        return comments.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {

        final TextView content;

        CommentHolder(View itemView) {
            super(itemView);
            // Looked up once per holder rather than on each bind.
            content = itemView.findViewById(R.id.item_comment_content);
        }
    }
}
