/*
 * Shows a small centered dialog where the user types a category name, either to create a new
 * category or to rename the one passed to bindCategory, and sends it through
 * RequestUtils.renameCategory. The constructor wires a TextWatcher that strips spaces, a few
 * symbols and any length beyond 16 characters, and toggles the clear button and confirm
 * background. Keyboard state is tracked through the KeyboardHelper singleton. The soft input is
 * shown on open and on focus, and hidden on cancel, success, focus loss and dismiss unless
 * dismissSoftInput is false. Results reach the caller through CategoryResultListener.
 */
package tws.iflytek.headset.veldebex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import app.net.ResponseCallback2;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CategoryEntity;
import log.AppLogger;

public class CategoryCreateDialog extends BaseDialog implements KeyboardHelper.KeyboardListener, View.OnClickListener {
    public EditText nameEditText;
    public ImageView clearButton;
    public TextView confirmButton;
    public Activity hostActivity;
    /**
     * True when the dialog creates a category; when false, bindCategory must supply the category
     * whose id is sent on confirm.
     */
    public boolean isCreate;
    /**
     * Holds the last value reported to onKeyboardVisibilityChanged; it is read on dismiss and when
     * the clear button is tapped.
     */
    public boolean inputMethodShowing;
    public CategoryEntity category;
    public TextView titleView;
    public CategoryResultListener resultListener;
    /**
     * When false, cancel, success, focus loss and dismiss all leave the soft input as it is
     * instead of hiding it.
     */
    public boolean dismissSoftInput = true;
    // Removes spaces typed into the name field
    public Runnable trimSpacesTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            // Runs 200 ms after a space was typed, so the text is checked again before anything is
            // rewritten.
            if (nameEditText == null || !nameEditText.getText().toString().contains(" ")) {
                return;
            }
            String replace = nameEditText.getText().toString().replace(" ", "");
            // setText fires the TextWatcher again, so the text without spaces also passes the
            // symbol and length filter; the cursor is then put back at the end.
            nameEditText.setText(replace);
            nameEditText.setSelection(nameEditText.getText().length());
        }
    };

    public interface CategoryResultListener {
        /**
         * Called once per successful request with the server's entity; isCreate tells a new
         * category from a rename.
         */
        void onCategoryResult(CategoryEntity categoryEntity, boolean isCreate);
    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.category_creat;
    }

    /**
     * Fills the dialog for editing an existing category: it sets the edit title and puts the
     * stored name in the field with the cursor at the end. Setting the text runs the TextWatcher,
     * so a stored name longer than 16 characters shows truncated. The views must already be bound,
     * and this must be called before confirm whenever isCreate is false.
     */
    public void bindCategory(CategoryEntity categoryEntity) {
        this.category = categoryEntity;
        this.titleView.setText(AndroidUtil.getString(R.string.create_category_edit));
        String category_name = categoryEntity.getCategory_name();
        if (category_name != null) {
            this.nameEditText.setText(category_name);
            this.nameEditText.setSelection(this.nameEditText.getText().length());
        }
    }

    public CategoryCreateDialog(Activity activity, boolean isCreate, CategoryResultListener categoryResultListener) {
        super(activity, R.style.SimpleDialog);
        this.hostActivity = activity;
        // The views are read right after super(), so they must already be bound by then;
        // registering this dialog as listener is what feeds onKeyboardVisibilityChanged.
        KeyboardHelper.getInstance().setActivity(this.hostActivity).setInputField(this.nameEditText).setListener(this).attach();
        this.resultListener = categoryResultListener;
        this.isCreate = isCreate;
        // Starts in the empty state, with the clear button hidden and the empty-name confirm
        // background.
        if (TextUtils.isEmpty(this.nameEditText.getText())) {
            this.clearButton.setVisibility(View.GONE);
            this.confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
        }
        this.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AppLogger.logVerbose("CategoryCreateAndModifyDialog", "onTextChanged:" + charSequence.toString());
                // The text must not be edited from onTextChanged, so space removal is posted as
                // trimSpacesTask to run 200 ms later; each change that still holds a space posts
                // another run.
                if (charSequence.toString().contains(" ")) {
                    CategoryCreateDialog.this.nameEditText.postDelayed(CategoryCreateDialog.this.trimSpacesTask, 200L);
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Filters through StringUtils.filterEdittext, then drops '*', ':' and '/' and
                // keeps at most 16 chars; for example "ab/c*d" becomes "abcd", and a 20-character
                // name keeps its first 16.
                String replace = StringUtils.filterEdittext(editable.toString()).replace("*", "").replace(":", "").replace("/", "");
                if (replace.length() > 16) {
                    replace = replace.substring(0, 16);
                }
                // Rewrites only when filtering changed something: setText re-enters this method,
                // and the second pass finds the text unchanged and stops, so there is no endless
                // recursion.
                if (!replace.equals(editable.toString())) {
                    CategoryCreateDialog.this.nameEditText.setText(replace);
                    CategoryCreateDialog.this.nameEditText.setSelection(CategoryCreateDialog.this.nameEditText.getText().length());
                }
                // The confirm background follows whether the name is empty.
                if (TextUtils.isEmpty(replace)) {
                    CategoryCreateDialog.this.clearButton.setVisibility(View.GONE);
                    CategoryCreateDialog.this.confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                    return;
                }
                CategoryCreateDialog.this.clearButton.setVisibility(View.VISIBLE);
                CategoryCreateDialog.this.confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
            }
        });
    }

    @Override
    public void initView(View view) {
        this.cancelOnTouchBack = true;
        this.cancelOnTouchOutside = true;
        // Binds the views used everywhere else; onClick tells confirm apart by R.id.comfirm and
        // the clear button by R.id.delete.
        this.nameEditText = (EditText) view.findViewById(R.id.caller_name);
        this.clearButton = (ImageView) view.findViewById(R.id.delete);
        this.confirmButton = (TextView) view.findViewById(R.id.comfirm);
        this.titleView = (TextView) view.findViewById(R.id.title);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window resizes for the keyboard and keeps it hidden when the window first appears;
        // showBaseDialog and onWindowFocusChanged open it explicitly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLogger.logVerbose("CategoryCreateAndModifyDialog", "onWindowFocusChanged:" + hasFocus);
        // Gaining focus reopens the keyboard on the name field; losing focus hides it unless
        // dismissSoftInput is false.
        if (hasFocus) {
            showSoftInput(this.nameEditText);
        } else if (this.dismissSoftInput) {
            hideSoftInput(this.nameEditText);
        }
    }

    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
        AppLogger.logVerbose("CategoryCreateAndModifyDialog", "onBaseDismiss   输入法是否展示:" + this.inputMethodShowing);
        // The hide is delayed 200 ms and is tried only when the keyboard was last reported open.
        if (this.inputMethodShowing && this.dismissSoftInput) {
            this.nameEditText.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    CategoryCreateDialog categoryCreateDialog = CategoryCreateDialog.this;
                    categoryCreateDialog.hideSoftInput(categoryCreateDialog.nameEditText);
                }
            }, 200L);
        }
        // Releases the shared KeyboardHelper instance that the constructor attached.
        KeyboardHelper.getInstance().release();
    }

    public void hideSoftInput(EditText editText) {
        editText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showSoftInput(EditText editText) {
        // The field is made focusable and focused before the request, because the input method is
        // shown for the focused view; SHOW_FORCED asks for it to stay open until closed
        // explicitly.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        this.inputMethodShowing = isOpen;
        AppLogger.logVerbose("CategoryCreateAndModifyDialog", " 输入框是否展示：" + this.inputMethodShowing);
    }

    @Override
    public void showBaseDialog() {
        // Shows through BaseDialog first, then centers the window with wrap-content height.
        super.showDialog();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is the screen width minus 40 dp; for example, 1080 px at density 3 gives
        // 960 px.
        attributes.gravity = Gravity.CENTER;
        attributes.width = Environment.getScreenWidth(this.hostActivity) - AndroidUtil.dip2px(this.hostActivity, 40.0f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // The keyboard is opened 300 ms after showing rather than at once.
        this.nameEditText.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                CategoryCreateDialog categoryCreateDialog = CategoryCreateDialog.this;
                categoryCreateDialog.showSoftInput(categoryCreateDialog.nameEditText);
            }
        }, 300L);
    }

    /**
     * Read at every hide point, so it takes effect for any later cancel, success, focus loss or
     * dismiss.
     */
    public void setDismissSoftInput(boolean dismissSoftInput) {
        this.dismissSoftInput = dismissSoftInput;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String categoryId;
        int id = view.getId();
        // Branches by view id: cancel falls through to the end, confirm sends the request, delete
        // clears the field, and any other id does nothing.
        if (id != R.id.cancel) {
            if (id != R.id.comfirm) {
                if (id == R.id.delete) {
                    this.nameEditText.setText("");
                    // Clearing the text runs the TextWatcher, which hides the clear button; the
                    // keyboard is reopened only if it was last reported closed.
                    if (!this.inputMethodShowing) {
                        showSoftInput(this.nameEditText);
                        return;
                    }
                    return;
                }
                return;
            }
            String name = this.nameEditText.getText().toString();
            // A blank or all-space name is ignored; a name that passes is sent as typed, without
            // trimming.
            if (TextUtils.isEmpty(name.trim())) {
                return;
            }
            Activity activity = getOwnerActivity();
            // Create sends an empty category id and edit sends the bound category's id, so in edit
            // mode a category that was never set through bindCategory makes this throw a
            // NullPointerException.
            if (this.isCreate) {
                categoryId = "";
            } else {
                categoryId = this.category.getCategory_id();
            }
            RequestUtils.renameCategory(activity, categoryId, name, new ResponseCallback2<CategoryEntity>(BaseApp.getAppContext(), true) {
                @Override
                public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                    // On failure the error is logged and its message toasted; the dialog stays
                    // open, so the user can confirm again.
                    super.onFailure(throwable, errorCode, errorMsg);
                    AppLogger.logWarnThrowable("CategoryCreateAndModifyDialog", "创建标签或修改失败 " + errorCode + " - " + errorMsg, throwable);
                    ToastUtils.showMessage(errorMsg);
                }

                @Override
                public void onSuccess(CategoryEntity categoryEntity) {
                    super.onSuccess(categoryEntity);
                    AppLogger.logVerbose("CategoryCreateAndModifyDialog", "标签创建或修改成功:" + categoryEntity.toString());
                    // The listener gets the server's entity and isCreate before the dialog closes;
                    // the toast that follows depends on the mode.
                    if (CategoryCreateDialog.this.resultListener != null) {
                        CategoryCreateDialog.this.resultListener.onCategoryResult(categoryEntity, CategoryCreateDialog.this.isCreate);
                    }
                    if (CategoryCreateDialog.this.dismissSoftInput) {
                        CategoryCreateDialog categoryCreateDialog = CategoryCreateDialog.this;
                        categoryCreateDialog.hideSoftInput(categoryCreateDialog.nameEditText);
                    }
                    CategoryCreateDialog.this.dismissIfShowing();
                    if (CategoryCreateDialog.this.isCreate) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.category_create_new_done));
                    } else {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.completed));
                    }
                }
            });
            return;
        }
        // Cancel hides the keyboard when allowed and closes the dialog without sending a request.
        if (this.dismissSoftInput) {
            hideSoftInput(this.nameEditText);
        }
        dismissIfShowing();
    }
}
