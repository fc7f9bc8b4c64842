package app.recorddetail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.databinding.ItemRecordDetailEditViewBinding;
import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * One editable row per sentence group: the row shows the group's sentences joined, and each edit
 * is written back into the sentence it falls in, so the sentences keep their own times.
 */
public class RecordEditAdapter extends RecyclerView.Adapter<RecordEditAdapter.EditHolder> {

    public final Context context;
    public final List<List<SentenceEntity>> sentenceGroups;
    public int selectedPosition = -1;
    public int selectedOffset;
    public RecyclerView recyclerView;

    public RecordEditAdapter(Context context, List<List<SentenceEntity>> sentenceGroups) {
        this.context = context;
        this.sentenceGroups = sentenceGroups;
    }

    /**
     * Marks the row and the cursor offset within its joined text that showKeyboard focuses.
     */
    public void setSelection(int position, int cursorOffset) {
        selectedPosition = position;
        selectedOffset = cursorOffset;
    }

    public void showKeyboard() {
        RecyclerView.ViewHolder holder = recyclerView == null ? null
                : recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (holder == null) {
            return;
        }
        EditText edit = ((EditHolder) holder).binding.itemEdit;
        edit.requestFocus();
        edit.setSelection(Math.min(selectedOffset, edit.length()));
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public EditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditHolder(ItemRecordDetailEditViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EditHolder holder, int position) {
        holder.group = null;
        StringBuilder text = new StringBuilder();
        for (SentenceEntity sentence : sentenceGroups.get(position)) {
            text.append(sentence.content == null ? "" : sentence.content);
        }
        holder.binding.itemEdit.setText(text);
        holder.group = sentenceGroups.get(position);
    }

    @Override
    public int getItemCount() {
        return sentenceGroups == null ? 0 : sentenceGroups.size();
    }

    /**
     * Removes the replaced range [start, start + before) from the sentences it covers and puts the
     * inserted text into the sentence where the edit starts (the last one at the very end).
     */
    public static void applyEdit(List<SentenceEntity> group, int start, int before, CharSequence inserted) {
        int offset = 0;
        boolean insertedDone = false;
        for (int i = 0; i < group.size(); i++) {
            SentenceEntity sentence = group.get(i);
            String content = sentence.content == null ? "" : sentence.content;
            int from = Math.max(start, offset) - offset;
            int to = Math.min(start + before, offset + content.length()) - offset;
            boolean holdsStart = start >= offset && (start < offset + content.length() || i == group.size() - 1);
            String head = content.substring(0, Math.min(Math.max(from, 0), content.length()));
            String tail = to > from ? content.substring(to) : content.substring(head.length());
            String middle = holdsStart && !insertedDone ? inserted.toString() : "";
            insertedDone |= holdsStart;
            offset += content.length();
            sentence.content = head + middle + tail;
        }
    }

    public static class EditHolder extends RecyclerView.ViewHolder {
        public final ItemRecordDetailEditViewBinding binding;
        public List<SentenceEntity> group;

        public EditHolder(ItemRecordDetailEditViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // group is null while a row is being bound, so setText is not taken for an edit.
                    if (group != null) {
                        applyEdit(group, start, before, s.subSequence(start, start + count));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
