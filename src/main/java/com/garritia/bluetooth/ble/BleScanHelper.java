/*
 * Runs a BLE scan and reports nearby devices whose manufacturer data decodes as an AdvCode.
 * startScan resets the results, cancels any earlier scan, arms a 15 second timeout and subscribes.
 * parseScanResult decodes each result and filters it by signal strength, and onScanResult reports
 * each MAC address once. The scan ends on timeout, on the 20 second take limit, on error or
 * through stopScan, and doFinally and the timeout both call stopScan to dispose subscriptions and
 * remove the timeout. Scan callbacks are observed on the Android main thread.
 */
package com.garritia.bluetooth.ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.garritia.bluetooth.listener.OnScanListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.polidea.rxandroidble2.RxBleDevice;

import log.AppLogger;

import util.AdStructureParser;
import threading.MainHandler;

import com.polidea.rxandroidble2.scan.ScanResult;

public class BleScanHelper {

    /**
     * Lazily created shared instance, and getInstance is synchronized so concurrent first calls do
     * not create two.
     */
    public static BleScanHelper instance;

    public synchronized static BleScanHelper getInstance() {
        if (instance == null) {
            instance = new BleScanHelper();
        }
        return instance;
    }

    public RxBleClient rxBleClient;
    public List<Disposable> scanSubscriptions;
    public OnScanListener scanListener;
    /**
     * Keyed by BLE MAC address, and the LinkedHashMap keeps first-seen order for onAllResult.
     */
    public LinkedHashMap<String, ManufacturerAdv.AdvCode> scanResults;

    public void startScan(Context context, OnScanListener onScanListener) {
        AppLogger.logDebug("BLEScanHelper", "start: ");

        // The listener is stored before the context check, so a call with a null context still
        // replaces the previous listener.
        scanListener = onScanListener;
        if (context == null) {
            if (onScanListener != null) {
                onScanListener.onError("context is null");
            }
            return;
        }
        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(context);
        }
        if (scanSubscriptions == null) {
            scanSubscriptions = new ArrayList<>();
        }
        if (scanResults == null) {
            scanResults = new LinkedHashMap<>();
        }
        // Clearing before the new scan means a device seen in an earlier scan is reported again.
        scanResults.clear();
        // Cancels a running scan and its pending timeout before a new one is posted, so only the
        // newest timeout can fire.
        stopScan();
        // Fires 5 seconds before the 20 second take limit, so a scan that runs its full course
        // ends through onTimeout rather than onScanComplete.
        MainHandler.get().getHandler().postDelayed(timeoutRunnable, 15 * 1000);
        // No filter is set, so every advertisement reaches onScanResult. Subscription starts 100
        // ms late and completes after 20 seconds, and doFinally runs stopScan on completion, error
        // or disposal.
        Disposable disposable = rxBleClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build(),
                new ScanFilter.Builder()
                        .build()
        )
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .take(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onScanFinally)
                .subscribe(
                        this::onScanResult,
                        this::onScanError,
                        this::onScanComplete
                );
        // Disposables are appended, not replaced, so stopScan disposes this scan together with any
        // earlier ones still in the list.
        scanSubscriptions.add(disposable);
    }

    // 扫描后的数据，进行再次过滤筛选，以及匹配
    private void onScanResult(ScanResult scanResult) throws Exception {
        if (scanResult == null) {
            return;
        }
        // Results with missing or malformed manufacturer data, or a weak signal, come back null
        // and are dropped before the duplicate check.
        ManufacturerAdv.AdvCode advCode = parseScanResult(scanResult);
        if (advCode == null) {
            return;
        }
        String bleMacAddress = scanResult.getBleDevice().getMacAddress();
        String name = scanResult.getBleDevice().getName();
        // Each MAC is reported only once per scan, and later advertisements from it, with newer
        // battery values, are ignored.
        if (scanResults.containsKey(bleMacAddress)) {
            return;
        }
        AppLogger.logDebug("BLEScanHelper", "scan onNext: " + name + " " + bleMacAddress + " ---- " + advCode);
        if (scanListener != null) {
            scanListener.onSingleResult(advCode);
        }
        scanResults.put(bleMacAddress, advCode);
        if (scanListener != null) {
            // The listener gets a new list copied from the map in first-seen order, so later
            // insertions do not change it.
            ArrayList<ManufacturerAdv.AdvCode> allResult = new ArrayList<>(scanResults.values());
            scanListener.onAllResult(allResult);
        }
    }

    // 扫描到异常，此处可根据具体的异常进行分类处理
    private void onScanError(Throwable throwable) throws Exception {
        AppLogger.logErrorThrowable("BLEScanHelper", "scan onError: ", throwable);
        if (scanListener != null) {
            // Only the message text is passed on, and Throwable.getMessage can be null.
            scanListener.onError(throwable.getMessage());
        }
    }

    private void onScanFinally() throws Exception {
        AppLogger.logError("BLEScanHelper", "scan doFinally");
        // Runs on every terminal event and on disposal, so the subscriptions are disposed and the
        // timeout removed however the scan ends.
        stopScan();
    }

    private void onScanComplete() throws Exception {
        AppLogger.logError("BLEScanHelper", "scan onComplete");
        if (scanListener != null) {
            scanListener.onComplete();
        }

    }

    /**
     * Can run several times per scan, because disposing an already disposed subscription or
     * removing a callback that is not posted does nothing.
     */
    public void stopScan() {
        if (scanSubscriptions != null) {
            for (int i = 0; i < scanSubscriptions.size(); i++) {
                Disposable disposable = scanSubscriptions.get(i);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
        MainHandler.get().getHandler().removeCallbacks(timeoutRunnable);
    }

    public ManufacturerAdv.AdvCode parseScanResult(ScanResult scanResult) {
        byte[] scanRecord = scanResult.getScanRecord().getBytes();
        // 0xff is the Bluetooth advertising data type for manufacturer-specific data, and a record
        // without it gives null.
        AdStructureParser.ManufacturerData manufacturerData = (AdStructureParser.ManufacturerData) AdStructureParser.parse(scanRecord).get(0xff);
        if (manufacturerData == null) {
            return null;
        }
        byte[] manufacturerBytes = manufacturerData.getData();
        // Shorter payloads are rejected here, and ManufacturerAdv.decode also rejects anything
        // other than exactly 21 bytes.
        if (manufacturerBytes.length < 21) {
            return null;
        }
        // 解码
        ManufacturerAdv.AdvCode advCode = ManufacturerAdv.decode(manufacturerBytes);
        if (advCode == null) {
            return null;
        }
        RxBleDevice rxBleDevice = scanResult.getBleDevice();
        // Keeps only signals at -70 dBm or stronger, so -65 passes and -75 is dropped. The MAC,
        // device and RSSI are attached only to results that are kept.
        if (scanResult.getRssi() >= -70) {
            advCode.setBleMacAddress(rxBleDevice.getMacAddress());
            advCode.setRxBleDevice(rxBleDevice);
            advCode.setRssi(scanResult.getRssi());
            return advCode;
        } else {
            return null;
        }
    }


    /**
     * Posted by startScan on the shared handler, it stops the scan before telling the listener.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.logError("BLEScanHelper", "scan onTimeout");
            stopScan();
            if (scanListener != null) {
                scanListener.onTimeout();
            }
        }
    };
}
