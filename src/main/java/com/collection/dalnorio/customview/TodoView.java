package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.TextChangeListener;
import unnamed.TodoSetListener;
import unnamed.TodoSyncListener;

public class TodoView extends SectionView {
    public final ArrayList<EditText> editTexts = new ArrayList<EditText>();
    public final ArrayList<ImageView> clearButtons = new ArrayList<ImageView>();
    public final ArrayList<ImageView> checkBoxes = new ArrayList<ImageView>();
    /**
     * getTodoStates returns this array itself, so a caller writing to it changes the flags without
     * updating icons or strike-through.
     */
    public final boolean[] todoStates = new boolean[4];
    public TodoSetListener todoSetListener;
    public TodoSyncListener todoSyncListener;

    public TodoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_todo, this, true);

        // 初始化视图组件
        for (int i = 1; i <= 4; i++) {
            String todoName = StringUtils.withPrefix(i, "ed_todo_");
            // getIdentifier returns 0 when no id has that name; findViewById then gives null and
            // attaching a listener fails with NullPointerException, so the layout must define
            // every row's three views.
            int editId = getResources().getIdentifier(todoName, "id", getContext().getPackageName());

            String clearName = StringUtils.withPrefix(i, "clear_");
            int clearId = getResources().getIdentifier(clearName, "id", getContext().getPackageName());

            String checkboxName = StringUtils.withPrefix(i, "checkbox_");
            int checkboxId = getResources().getIdentifier(checkboxName, "id", getContext().getPackageName());

            EditText editText = findViewById(editId);
            ImageView clearImageView = findViewById(clearId);
            ImageView checkBoxImageView = findViewById(checkboxId);

            // 初始化数组和状态
            editTexts.add(editText);
            clearButtons.add(clearImageView);
            checkBoxes.add(checkBoxImageView);

            final int index = i - 1;
            todoStates[index] = false;

            // 设置点击事件监听器
            clearImageView.setOnClickListener(new TodoClickListener(this, index, 0));

            checkBoxImageView.setOnClickListener(new TodoClickListener(this, index, 1));

            // 添加文本变化监听器
            editText.addTextChangedListener(new TextChangeListener(this, 6));

        }


    }


    /**
     * Indices outside 0 to 3 are silently ignored; marking done ORs the strike-through bit into
     * the paint flags and clearing masks only that bit, leaving the other flags as they were.
     */
    public final void setTodoState(int todoNum, boolean hasDone) {
        if (todoNum >= 0 && todoNum < 4) {
            todoStates[todoNum] = hasDone;
            ImageView checkBox = checkBoxes.get(todoNum);
            EditText editText = editTexts.get(todoNum);

            if (hasDone) {

                checkBox.setImageResource(R.drawable.todo_1_did);

                // 添加删除线
                editText.setPaintFlags(editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {

                checkBox.setImageResource(R.drawable.todo_1_todo);

                // 移除删除线
                editText.setPaintFlags(editText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

        }


    }

    public boolean[] getTodoStates() {
        return todoStates;
    }

    public void setTodoList(List<String> todoList) {
        // A null list or one with fewer than four entries changes nothing, and entries past the
        // fourth are dropped; each setText also fires that row's watcher.
        if (todoList != null && todoList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                editTexts.get(i).setText(todoList.get(i));
            }
        }
    }

    public void setTodoSetListener(TodoSetListener todoSetListener) {
        this.todoSetListener = todoSetListener;
    }

    public void setTodoSyncListener(TodoSyncListener todoSyncListener) {
        this.todoSyncListener = todoSyncListener;
    }

    /** A to-do row's buttons: kind 0 clears the row's text, kind 1 ticks or unticks the row, which its section (SectionWidgetManager) takes. */
    public static final class TodoClickListener implements View.OnClickListener {
        public final TodoView todoView;
        public final int index;
        public final int kind;

        public TodoClickListener(TodoView todoView, int index, int kind) {
            this.todoView = todoView;
            this.index = index;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (kind == 0) {
                // Clearing the text leaves the done flag, icon and strike-through unchanged.
                todoView.editTexts.get(index).setText("");
            } else {
                // The flag is read, flipped through setTodoState, and the new value is read back
                // for the sync call.
                todoView.setTodoState(index, !todoView.todoStates[index]);
                // A listener that is not a SectionWidgetManager throws ClassCastException in the
                // cast below.
                if (todoView.todoSyncListener != null) {
                    ((unnamed.SectionWidgetManager) todoView.todoSyncListener).sync(index, todoView.todoStates[index]);
                }
            }
        }
    }
}
