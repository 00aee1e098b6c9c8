/*
 * Shows the contact requests the user has sent. Each row has an avatar, a nickname, an identity, a
 * message, a status and a time, and one footer row follows them all. Taps on the avatar or
 * nickname, the chat button and the contact-details button each reach their own listener method,
 * with the row's item and current position. The footer's text and visibility come from static
 * state in BaseListAdapter, which the caller updates through setEndGone, setPageCount and
 * setDataCount before refreshing. Because that state is static, it is shared with every list that
 * uses the same footer.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.SendContactResult;

import java.util.List;

/**
 * @Description:我发起的极速联系：头像/昵称进主页，"发消息"发起聊天，对方同意后可"查看联系方式"；末行为页脚
 */
public class SendContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There are two view types: contact rows at positions below list.size(), and the footer at
     * position list.size().
     */
    private static final int TYPE_CONTACT = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final List<SendContactResult.DataBean.DataBeanX> list;
    private OnItemSettingsClickListener onItemSettingsClickListener;

    public SendContactAdapter(Context context, List<SendContactResult.DataBean.DataBeanX> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemSettingsClickListener(OnItemSettingsClickListener onItemSettingsClickListener) {
        this.onItemSettingsClickListener = onItemSettingsClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseListAdapter.FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
        }
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_send_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Passes TYPE_FOOTER as both the view type and the footer type, so setFootViewHolder's
            // guard lets it through. The holder created for this type is a FootViewHolder, so the
            // instanceof check also holds.
            BaseListAdapter.setFootViewHolder(holder, TYPE_FOOTER, context, TYPE_FOOTER);
            return;
        }
        // Any non-footer position is below list.size(), so this cast and list.get both hold.
        final ContactViewHolder h = (ContactViewHolder) holder;
        final SendContactResult.DataBean.DataBeanX item = list.get(position);
        // Glide shows icon_avatar2 while the avatar loads and replaces any request left on a
        // recycled holder.
        Glide.with(context).load(item.getAvatar()).placeholder(R.mipmap.icon_avatar2).into(h.ivAvatar);
        h.tvNickname.setText(item.getNickname());
        h.tvIdentity.setText(item.getIdentity());
        h.tvContent.setText(item.getContent());
        h.tvStatus.setText(item.getStatus_text());
        h.tvTime.setText(item.getTimetext());
        // The contact-details button appears only when the status is exactly "agree". Any other
        // status, including null, hides it. It is reset on every bind, so recycled rows don't keep
        // the button.
        h.tvSeenContact.setVisibility("agree".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // A single listener object serves both the avatar and the nickname, so both lead to the
        // same home callback.
        View.OnClickListener home = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSettingsClickListener != null) {
                    onItemSettingsClickListener.onHomeClick(item, h.getAdapterPosition());
                }
            }
        };
        h.ivAvatar.setOnClickListener(home);
        h.tvNickname.setOnClickListener(home);
        h.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSettingsClickListener != null) {
                    onItemSettingsClickListener.onChatClick(item, h.getAdapterPosition());
                }
            }
        });
        // This callback can fire only from rows where the button is visible, which means rows
        // whose status is agree.
        h.tvSeenContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSettingsClickListener != null) {
                    onItemSettingsClickListener.onSeenCantactClick(item, h.getAdapterPosition());
                }
            }
        });
    }

    /**
     * These three setters write the static footer state of BaseListAdapter, as the other lists do.
     */
    public void setEndGone(boolean isEndGone) {
        BaseListAdapter.isEndGone = isEndGone;
    }

    public void setPageCount(int count) {
        BaseListAdapter.page_count = count;
    }

    /**
     * For example, with page_count 20 and data_count 10 the footer shows 加载中.... With data_count 0
     * or 20 it shows 没有更多了, and setEndGone(true) then hides the footer.
     */
    public void setDataCount(int count) {
        BaseListAdapter.data_count = count;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer, so an empty list still shows a single row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 contacts, positions 0–9 are contacts and position 10 is the footer.
        return position == list.size() ? TYPE_FOOTER : TYPE_CONTACT;
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickname;
        TextView tvIdentity;
        TextView tvContent;
        TextView tvStatus;
        TextView tvTime;
        TextView tvChat;
        TextView tvSeenContact;

        ContactViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvIdentity = itemView.findViewById(R.id.tv_identity);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvChat = itemView.findViewById(R.id.tv_chat);
            tvSeenContact = itemView.findViewById(R.id.tv_seen_contact);
        }
    }

    public interface OnItemSettingsClickListener {
        void onHomeClick(SendContactResult.DataBean.DataBeanX item, int position);

        void onChatClick(SendContactResult.DataBean.DataBeanX item, int position);

        void onSeenCantactClick(SendContactResult.DataBean.DataBeanX item, int position);
    }
}
