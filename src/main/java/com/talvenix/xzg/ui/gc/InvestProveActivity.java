/*
 * Lets the user collect proof images in a grid: the submit button picks up to ten images from the
 * gallery, the template link captures a photo into a new file under external storage, and every
 * image TakePhoto returns is appended to the adapter. TakePhoto is wrapped in a permission proxy
 * whose invoke callback checks permissions; when it must wait, the call is parked in pendingParam
 * and handed to PermissionManager together with the result in onRequestPermissionsResult. Saved
 * state and activity results are forwarded to the same TakePhoto instance, so picks come back
 * through takeSuccess.
 */
package com.talvenix.xzg.ui.gc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.ProveImageAdapter;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.io.File;

/*
 *    投资证明
 */
public class InvestProveActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily by getTakePhoto(); onCreate calls it first, so the click listeners below always
     * find it set.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that invoke() found waiting on a permission, for
     * onRequestPermissionsResult to pass back; each later wait overwrites it.
     */
    private InvokeParam pendingParam;
    private ProveImageAdapter adapter;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_prove_template)
    TextView mTvProveTemplate;

    /**
     * getTakePhoto() runs before super.onCreate so the TakePhoto instance exists and restores its own
     * state first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto finish the gallery or camera request it started and report
        // through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a permission type, which handlePermissionsResult uses
        // with the parked pendingParam and this listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, pendingParam, this);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.module_activity_invest_prove);
    }

    @Override
    protected void setListeners() {
        // 10 is the most images one pick returns; each picked image arrives through takeSuccess.
        mBtnSubmit.setOnClickListener(v -> takePhoto.onPickMultiple(10));
        //范本凭证
        mTvProveTemplate.setOnClickListener(v -> takePhoto.onPickFromCapture(createImageUri()));
    }

    @Override
    protected void initViews() {
        adapter = new ProveImageAdapter(this);
        // Only the close icon of an item is handled, removing that image from the grid; the
        // lambda's own adapter parameter shadows the field, hence this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    this.adapter.remove(position);
                    break;
            }
        });
        // Two columns, filling downward.
        mRv.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        // Called here for its side effect of creating the temp folder under external storage.
        createImageUri();
    }

    private Uri createImageUri() {
        // The millisecond timestamp gives each capture its own file name inside the temp folder.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Images of a single or multiple pick are appended in the order TakePhoto returns them.
        for (TImage tImage : result.getImages()) {
            adapter.addData(tImage);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 获取TakePhoto实例！
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke() below, so permissions are checked
            // before TakePhotoImpl does the work.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT is remembered; any other type is simply returned for the proxy to act on.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingParam = invokeParam;
        }
        return type;
    }
}
