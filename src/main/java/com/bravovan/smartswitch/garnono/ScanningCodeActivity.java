/*
 * Shows a full-screen barcode scanner and returns the first decoded text to the calling activity.
 * onCreate installs the scanner view and then either starts the camera or requests the camera
 * permission, and onRequestPermissionsResult starts it once that permission is granted.
 * startScanner chooses a camera and posts its opening to a camera thread owned by the view.
 * onDestroy stops the controller, releases the camera and quits that thread. handleResult finishes
 * the activity with the text once a non-null result arrives.
 */
package com.bravovan.smartswitch.garnono;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import androidx.appcompat.app.AppCompatActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import app.transfer.wifi.CameraPermissionListener;

import scanner.core.BaseScannerView;
import scanner.core.CameraOpenRunnable;
import scanner.core.CameraThread;
import scanner.core.ScannerController;

import app.scanner.BarcodeScannerView;

import utils.ToastHelper;

public final class ScanningCodeActivity extends AppCompatActivity implements BarcodeScannerView.ResultHandler {

    /**
     * Set in onCreate and reused by startScanner; its cameraHolder and cameraThread are what
     * onDestroy tears down.
     */
    public BarcodeScannerView scannerView;

    public final void startScanner() {
        if (this.scannerView == null) {
            this.scannerView = new BarcodeScannerView(this);
            setContentView(this.scannerView);
        }
        this.scannerView.setResultHandler(this);
        BarcodeScannerView codeScannerView2 = this.scannerView;
        // With no cameras the loop never runs and -1 is posted as the id. With cameras [front,
        // back, front] the loop stops at 1, and with [front, front] it ends with id 1.
        int id = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int i = 0;
        // first back-facing camera, otherwise the last camera checked
        while (true) {
            if (i >= numberOfCameras) {
                break;
            }
            id = i;
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            i++;
        }
        // The camera thread is made once per view and then reused, so a later call posts to the
        // same looper.
        if (codeScannerView2.cameraThread == null) {
            codeScannerView2.cameraThread = new CameraThread(codeScannerView2);
        }
        CameraThread cameraThread = codeScannerView2.cameraThread;
        // Opening is posted to the camera thread's looper instead of running on the UI thread.
        new Handler(cameraThread.getLooper()).post(new CameraOpenRunnable(cameraThread, id));
    }

    @Override
    public final void handleResult(Result result) {
        // A null result is ignored and the activity stays open.
        if (result != null) {
            String str = result.getText();
            ToastHelper.sendResult(this, str);
            Intent intent = new Intent();
            intent.putExtra("code", str);
            // The caller reads the scanned text from the "code" extra.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean granted;
        super.onCreate(savedInstanceState);
        this.scannerView = new BarcodeScannerView(this);
        setContentView(this.scannerView);
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (!granted) {
            // Code 1001 ties this request to the check in onRequestPermissionsResult, which starts
            // the scanner after a grant.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1001);
        } else {
            startScanner();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception during teardown is swallowed so it cannot escape onDestroy.
        try {
            if (this.scannerView != null) {
                BaseScannerView baseScannerView = this.scannerView;
                // The controller is stopped and its handlers cleared before the camera is
                // released. The holder is then set to null so the release is not repeated.
                if (baseScannerView.cameraHolder != null) {
                    baseScannerView.controller.stop();
                    ScannerController scannerController = baseScannerView.controller;
                    scannerController.resultHandler = null;
                    scannerController.previewCallback = null;
                    baseScannerView.cameraHolder.camera.release();
                    baseScannerView.cameraHolder = null;
                }
                // Quitting and clearing the thread means a later startScanner would build a fresh
                // one.
                HandlerThread handlerThread = baseScannerView.cameraThread;
                if (handlerThread != null) {
                    handlerThread.quit();
                    baseScannerView.cameraThread = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean noResults;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty result array means the request was interrupted; in that case neither the
            // scanner nor a dialog appears.
            if (grantResults.length == 0) {
                noResults = true;
            } else {
                noResults = false;
            }
            if (!noResults) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner();
                    return;
                }
                // After a denial the dialog appears only when the system asks for a rationale, so
                // a denial with "don't ask again" leaves the screen idle. The dialog's positive
                // button runs CameraPermissionListener.
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
                if (shouldShowRequestPermissionRationale) {
                    CameraPermissionListener cameraPermissionListener = new CameraPermissionListener(this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You need to allow access for permissions");
                    builder.setPositiveButton(getString(R.string.ok), cameraPermissionListener);
                    builder.setNegativeButton(getString(R.string.cancel), null);
                    builder.create().show();
                }
            }
        }
    }
}
