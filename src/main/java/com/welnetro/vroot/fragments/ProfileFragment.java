/*
 * Shows the signed-in user's name, email, mobile number and picture from stored preferences. The
 * user can edit the name, email and picture and post them to the profile endpoint. The save button
 * toggles between a read-only state and an edit state through is_clicked, and initView always
 * restores the read-only state. A picture from the camera or gallery becomes a File in
 * onActivityResult, and callApi attaches it. On a successful reply, parseData stores the returned
 * fields in preferences and calls initView again to show them.
 */
package com.welnetro.vroot.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.R;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.FilePathPref;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.edt_fname_ed)
    EditText edt_fname_ed;
    @BindView(R.id.edt_email_ed)
    EditText edt_email_ed;

    @BindView(R.id.txt_mobileNo)
    TextView txt_mobileNo;

    @BindView(R.id.img_changepic)
    ImageView img_changepic;

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.img_profilePic)
    SimpleDraweeView img_profilePic;

    String url;
    /**
     * True while the screen is read-only and the button reads Edit Profile; false while editing.
     */
    Boolean is_clicked;
    /**
     * The picture to upload. onActivityResult sets it, and callApi sends it whenever it is not
     * null. Nothing resets it, so a later cancelled pick keeps the previous file.
     */
    File imagefile;
    Bitmap bitmap;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int SELECT_FILE = 2;
    private static final int REQUEST_CAMERA = 1;
    String selectedImagePath;
    String img_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_profile, container, false);
        ButterKnife.bind(this, v);
        final AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.BANNER));
        AdRequest adRequest = new AdRequest.Builder().build();
        final LinearLayout layout = v.findViewById(R.id.linear_add);
        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });
        initView();
        return v;
    }

    /**
     * Refills the fields from preferences and locks them. Focusable, focusable-in-touch-mode and
     * clickable are all turned off, so the fields can be neither focused nor edited.
     */
    private void initView() {
        img_changepic.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        edt_email_ed.setText(SecurePreferences.getStringPreference(getActivity(), Constant.EMAIL));
        txt_mobileNo.setText(SecurePreferences.getStringPreference(getActivity(), Constant.PHONE));
        edt_fname_ed.setText(SecurePreferences.getStringPreference(getActivity(), Constant.USERNAME));
        // Only a non-empty stored path is loaded; it is appended to the server's admin base
        // address to form the image URI.
        if (!SecurePreferences.getStringPreference(getActivity(), Constant.IMGPROFILE).equalsIgnoreCase("")) {
            Uri uri = Uri.parse("http://api.example/admin/" + SecurePreferences.getStringPreference(getActivity(), Constant.IMGPROFILE));
            img_profilePic.setImageURI(uri);
        }
        btn_save.setText("Edit Profile");
        img_changepic.setVisibility(View.GONE);
        edt_fname_ed.setFocusable(false);
        edt_fname_ed.setFocusableInTouchMode(false);
        edt_fname_ed.setClickable(false);
        edt_email_ed.setFocusable(false);
        edt_email_ed.setFocusableInTouchMode(false);
        edt_email_ed.setClickable(false);
        is_clicked = true;
    }

    /**
     * Returns false on the first empty field after setting its error. The email text is not
     * checked for format.
     */
    boolean isValidate() {
        if (edt_fname_ed.getText().toString().isEmpty()) {
            edt_fname_ed.setError("Please Enter Name");
            return false;
        }
        if (edt_email_ed.getText().toString().isEmpty()) {
            edt_email_ed.setError("Please Enter Email");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == img_changepic) {
            // The chosen item is matched by its text, so renaming a label here needs the same
            // change in the comparisons below.
            final CharSequence[] items = {"Take Photo", "Choose from Library",
                    "Cancel"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());
            builder.setTitle("Add Photo!");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Take Photo")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else if (items[item].equals("Choose from Library")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_FILE);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
        // The first press after initView unlocks the fields and shows the picture button. The next
        // press validates and, when online, sends the update. The screen stays editable until a
        // successful reply runs initView.
        if (v == btn_save) {
            if (is_clicked) {
                btn_save.setText("Update Profile");
                img_changepic.setVisibility(View.VISIBLE);
                edt_fname_ed.setFocusable(true);
                edt_fname_ed.setFocusableInTouchMode(true);
                edt_fname_ed.setClickable(true);
                edt_email_ed.setFocusable(true);
                edt_email_ed.setFocusableInTouchMode(true);
                edt_email_ed.setClickable(true);
                is_clicked = false;
            } else {
                if (isValidate()) {
                    if (SecurePreferences.isOnline(getActivity())) {
                        callApi();
                    } else {
                        Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bitmap and selectedImagePath are cleared on every result, whatever the request code.
        bitmap = null;
        selectedImagePath = null;
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            // The camera returns only a small thumbnail in the data extra. It is written to the
            // image store to get a content URI, and that URI's DATA column gives the file path for
            // upload.
            Bitmap bMap = (Bitmap) data.getExtras().get("data");
            Uri uri_bmp = getImageUri(getActivity(), bMap);
            img_profilePic.setImageURI(uri_bmp);
            imagefile = new File(getRealPathFromURI(uri_bmp));
        } else if (resultCode == Activity.RESULT_OK && requestCode == SELECT_FILE) {
            // A cancelled pick returns a non-OK result code and skips this block; the toast covers
            // only an OK result that carries no intent.
            if (data != null) {
                Uri uri = data.getData();
                img_profilePic.setImageURI(uri);

                // FilePathPref.getPath turns the picked content URI into a file path.
                imagefile = new File(FilePathPref.getPath(getActivity(), uri));
            } else {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * MediaStore.Images.Media.insertImage stores the bitmap in the shared image collection under
     * the title Title. It returns the new item's content URI as a string, which is parsed back
     * into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the URI and reads the DATA column of the first row, which holds the file-system path
     * of the stored image. The cursor is closed before the path is returned.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();

        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    private void callApi() {
        // The try is needed because RequestParams.put with a File throws FileNotFoundException
        // when the file does not exist. In that case the request is not sent and the trace is
        // printed.
        try {
            WebApiHelper apiHelper = new WebApiHelper(102, this, true);
            RequestParams requestParams = new RequestParams();
            requestParams.put("user_id", SecurePreferences.getStringPreference(getActivity(), Constant.USERID));
            requestParams.put("user_name", edt_fname_ed.getText().toString());
            // The password is always sent empty. The mobile number comes from preferences, since
            // the screen shows it only as text.
            requestParams.put("user_password", "");
            requestParams.put("user_email", edt_email_ed.getText().toString());
            requestParams.put("user_mobile", SecurePreferences.getStringPreference(getActivity(), Constant.PHONE));
            if (imagefile != null) {
                requestParams.put("user_profile", imagefile);
            }
            apiHelper.callPostApi("http://api.example/admin/app_api/user_profile.php", requestParams);
        } catch (Exception e) {
           e.printStackTrace();
        }


    }

    /**
     * Acts only when status is true. Each key is read and saved in turn, so a missing key throws
     * after the earlier ones are saved. That skips initView and leaves the screen in edit mode,
     * and the exception is only logged under tag DATA.
     */
    public void parseData(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean status = jsonObject.getBoolean("status");
            if (status) {
                String id = jsonObject.getString("user_id");
                SecurePreferences.savePreferences(getActivity(), Constant.USERID, id);
                SecurePreferences.savePreferences(getActivity(), Constant.EMAIL, jsonObject.getString("user_email"));
                SecurePreferences.savePreferences(getActivity(), Constant.USERNAME, jsonObject.getString("user_name"));
                SecurePreferences.savePreferences(getActivity(), Constant.PHONE, jsonObject.getString("user_mobile"));
                SecurePreferences.savePreferences(getActivity(), Constant.IMGPROFILE, jsonObject.getString("user_profile"));
                // Rebuilds the screen from the new preferences, which shows the saved picture and
                // returns to read-only mode.
                initView();
            }
        } catch (Exception e) {
            Log.d("DATA", "" + e.getMessage());
        }
    }
}
