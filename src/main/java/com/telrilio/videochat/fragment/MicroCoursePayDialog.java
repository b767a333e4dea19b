/*
 * Confirmation dialog for paying for the item described by a CourseMenuInfo, which is passed in
 * through the fragment arguments. newInstance stores the item, onCreate reads it back, and
 * onCreateDialog builds the window, inflates the layout, binds the views and fills them in
 * setupViews. The pay button follows the agreement checkbox. Either button dismisses the dialog
 * and reports to the DialogDismissCallback given to showWithCallback.
 */
package com.telrilio.videochat.fragment;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;
import com.dorlaria.utils.DisplayUtil;

public class MicroCoursePayDialog extends DialogFragment implements View.OnClickListener{
    @BindView(R.id.base_layout)
    ConstraintLayout baseLayout;
    @BindView(R.id.cancel)
    TextView tvCancel;
    @BindView(R.id.pay)
    TextView tvPay;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.check)
    CheckBox checkBox;
    @BindView(R.id.protocol)
    TextView tvProtocol;
    /**
     * This is the same Dialog returned from onCreateDialog; onClick dismisses the dialog through
     * it.
     */
    private Dialog dialog;
    CourseMenuInfo courseMenuInfo;
    /**
     * Stays null unless showWithCallback was used, which is why onClick checks for null before
     * calling it.
     */
    DialogDismissCallback dismissCallback;

    /**
     * The Parcelable goes into the arguments bundle so it survives the fragment being recreated;
     * onCreate reads it back with the same key.
     */
    public static MicroCoursePayDialog newInstance(CourseMenuInfo courseMenuInfo) {


        MicroCoursePayDialog pictureBannerDialog = new MicroCoursePayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("coursemenu_entity", courseMenuInfo);
        pictureBannerDialog.setArguments(bundle);

        return pictureBannerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: getArguments() is non-null only when the dialog was built by newInstance,
        // so creating it any other way makes this line throw.
        courseMenuInfo = getArguments().getParcelable("coursemenu_entity");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom style supplies the window animations, and the transparent background lets the
        // rounded drawable set in setupViews show its corners.
        dialog = new Dialog(getContext(), R.style.Comm_dialogfragment_windowAnimationStyle);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // This full width is narrowed later in onCreateView to 0.8 times ScreenUtils.a().
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Inflated with a null parent because the view becomes the dialog's content; binding has
        // to come before setupViews, which reads the bound fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_buy,null);
        ButterKnife.bind(this, view);
        setupViews();
        // The back key dismisses the dialog, but touches outside the window do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    private void setupViews(){

        // A white rectangle with 4dp corners, converted to pixels for the current density,
        // replaces the layout's background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getActivity(),R.color.white));
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DisplayUtil.dip2px(getActivity(),4.0F));
        ViewCompat.setBackground(baseLayout,drawable);
        // The cover loads from pic.s_url with a placeholder and an 8dp corner radius, so
        // courseMenuInfo.pic must not be null.
        GlideUtils.loadPicRoundCorner(getContext(),cover,
                courseMenuInfo.pic.s_url,R.drawable.ic_placeholder_course,
                DeviceUtils.dip2px(getActivity(),8.0F));
        tvTitle.setText(courseMenuInfo.title);
        tvPay.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Example: a price of 99 gives "¥99"; the span covers index 0 to 1, which is only "¥", and
        // sets it to 16dp in pixels because AbsoluteSizeSpan(int) takes pixels. append adds this
        // after any text the layout already holds.
        SpannableString spannableString = new SpannableString("¥"+courseMenuInfo.price);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DisplayUtil.dip2px(getContext(),16.0F));
        spannableString.setSpan(span,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.append(spannableString);


        tvOriginPrice.setText("原价："+"¥"+courseMenuInfo.original_price);
        // setFlags replaces the paint's existing flags, so anti-aliasing is passed again alongside
        // strike-through.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // From the first change on, the pay button follows the checkbox: unchecking disables it
        // and checking enables it again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tvPay.setEnabled(b);
            }
        });

        tvProtocol.setText(IshowUtil.createAgreementText(getActivity()));
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() already exists here because DialogFragment creates the dialog before its
        // view. The width is 0.8 times ScreenUtils.a(), cast to int, so a value of 1080 gives 864.
        // super returns no view, so the content set in onCreateDialog is kept.
        getDialog().getWindow().setLayout((int) (ScreenUtils.getScreenWidth()*0.8),ViewGroup.LayoutParams.WRAP_CONTENT);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                // The dialog is dismissed first, so the callback runs while it is already closing.
                dialog.dismiss();
                if(dismissCallback!=null)
                dismissCallback.onCancelClick();break;
            case R.id.pay:
                dialog.dismiss();
                if(dismissCallback!=null)
                dismissCallback.onPayClick();break;
                default:break;
        }
    }

    public void showWithCallback(FragmentManager manager, String tag, DialogDismissCallback dismissCallback){
        // The callback is stored right after show; show commits a transaction that runs later, so
        // the callback is in place before any button can be clicked.
        super.show(manager, tag);
        this.dismissCallback = dismissCallback;

    }

    /**
     * Reports which button closed the dialog; neither method runs when the dialog is closed with
     * the back key.
     */
    public interface DialogDismissCallback{
        void onPayClick();
        void onCancelClick();
    }
}
