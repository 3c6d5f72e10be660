package com.ixlelia.jbk.ui.fragment.info;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bm.library.PhotoView;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.RealNameBinding;
import com.ixlelia.jbk.binding.ToolbarBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.util.ImageUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.RadioVo;
import com.ixlelia.jbk.vo.RealNameInfoVo;
import com.ixlelia.jbk.widgets.OptionsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class RealNameFragment extends BaseFragment<RealNameBinding> implements View.OnClickListener {
    // Request codes 0, 1, 2 are also the indexes of the front, back and in-hand photos.
    private File[] photos = new File[3];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name;
    }

    @Override
    protected ToolbarBinding getTitleBarBinding() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        titleBarHelper.setTitle(activity.getIntent().getStringExtra("page_title"));
        loadRealNameInfo();
    }

    private void loadRealNameInfo() {
        HttpManager.getApi().realNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        RealNameInfoVo info = (RealNameInfoVo) o;
                        binding.setInfo(info);
                        binding.educationText.setText(info.getEducation());
                        binding.marriageText.setText(info.getMarriage());
                        binding.liveTimeText.setText(info.getLiveTime());
                        binding.addressText.setText(info.getLiveAddress());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_front:
                pickImage(0);
                break;
            case R.id.iv_back:
                pickImage(1);
                break;
            case R.id.iv_hand:
                pickImage(2);
                break;
            case R.id.ll_education:
                chooseOption(binding.educationText, R.array.education);
                break;
            case R.id.ll_marriage:
                chooseOption(binding.marriageText, R.array.marriage);
                break;
            case R.id.ll_address:
                chooseOption(binding.addressText, R.array.live_address);
                break;
            case R.id.ll_live_time:
                chooseOption(binding.liveTimeText, R.array.live_time);
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    /**
     * 从选项中选择，选中项的名称显示在view中
     */
    private void chooseOption(final TextView view, int arrayId) {
        String[] names = getResources().getStringArray(arrayId);
        final List<RadioVo> options = new ArrayList<>();
        int selectedIndex = -1;
        for (int i = 0; i < names.length; i++) {
            options.add(new RadioVo(names[i], i));
            if (names[i].equals(view.getText().toString())) {
                selectedIndex = i;
            }
        }
        new OptionsDialog(activity).setOptions(options).setSelectedIndex(selectedIndex).show(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                view.setText(options.get(options1).getName());
            }
        });
    }

    private void pickImage(int index) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            File file = new File(activity.getCacheDir(), "real_name_" + requestCode + ".jpg");
            copy(activity.getContentResolver().openInputStream(data.getData()), new FileOutputStream(file));
            photos[requestCode] = ImageUtils.compressImage(file.getPath(), 80);
            PhotoView view = requestCode == 0 ? binding.frontPhoto : requestCode == 1 ? binding.backPhoto : binding.handPhoto;
            view.setImageBitmap(ImageUtils.decodeSampledBitmap(file.getPath()));
        } catch (IOException e) {
            ToastUtils.showToast("读取图片失败");
        }
    }

    private void submit() {
        String[] values = {binding.nameEdit.getText().toString().trim(), binding.cardNoEdit.getText().toString().trim(),
                binding.addressEdit.getText().toString().trim(), binding.educationText.getText().toString(),
                binding.marriageText.getText().toString(), binding.liveTimeText.getText().toString(),
                binding.addressText.getText().toString()};
        String[] tips = {"请输入姓名", "请输入身份证号", "请输入详细地址", "请选择学历", "请选择婚姻状况", "请选择居住时长", "请选择居住地址"};
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) {
                ToastUtils.showToast(tips[i]);
                return;
            }
        }
        String[] images = new String[3];
        try {
            for (int i = 0; i < photos.length; i++) {
                if (photos[i] == null) {
                    ToastUtils.showToast("请上传身份证照片");
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(new FileInputStream(photos[i]), out);
                images[i] = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
        } catch (IOException e) {
            ToastUtils.showToast("读取图片失败");
            return;
        }
        HttpManager.getApi().saveRealName(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                images[0], images[1], images[2])
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("实名信息已提交");
                        activity.finish();
                    }
                });
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        out.close();
    }
}
