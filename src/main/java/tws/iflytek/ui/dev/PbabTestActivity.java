/*
 * Test screen that drives PBAP phonebook operations over the default EventBus and shows the
 * replies in a scrolling log. The start and end buttons post code 8001 with an enabled flag. A
 * type dialog posts 8002 to ask for counts or 8003 to ask for one page of content. eventComing
 * handles the replies 8005 to 8007. Content arrives in pages: each 8007 reply is appended to
 * resultBuilder, and onDataReceived requests the next page until the offset reaches the last page.
 * The stopping point relies on totalCount, which is set only by a previous count reply.
 */
package tws.iflytek.ui.dev;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sdk.core.protocol.AudioDetectionResult;
import sdk.core.protocol.AttrListResponse;
import sdk.core.protocol.DataPacket;
import com.iflytek.assistsdk.network.http.Request;
import log.AppLogger;
import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.star.bean.PbapAttrBean;

public class PbabTestActivity extends BaseActivity {

    public TextView infoView;
    /**
     * Number of records asked for in each 8003 request. It is also the step between successive
     * offsets.
     */
    public int pageSize = 100;
    public int totalCount = 0;
    /**
     * Six dialog labels, indexed by list position in showTypeDialog and by bean.getType() - 1 in
     * showAttrInfo, so reply types 1 to 6 map to them in order.
     */
    public final String[] typeNames = new String[]{"手机中", "Sim卡中", "拨入", "拨出", "未接来电", "总的通讯"};

    @Override
    public void eventComing(EventMessage<EventData> eventMessage) {
        super.eventComing(eventMessage);
        String result = null;
        // 8005 reports the switch result: success when getResultCode() is 0, otherwise failure.
        // 8006 carries per-type counts. 8007 carries one content page. Other codes are ignored
        // after the base class handles them.
        switch (eventMessage.getCode()) {
            case 8005:
                result = "返回 pbap 开关设置结果---";
                if (eventMessage.getData() instanceof AudioDetectionResult) {
                    AudioDetectionResult detectionResult = (AudioDetectionResult) eventMessage.getData();
                    result += detectionResult.getResultCode() == 0 ? "成功" : "失败";
                }
                AppLogger.debug("PbabTestActivity", result);
                showToast(result);
                break;
            case 8006:
                result = "返回 pbap 数量---";
                if (eventMessage.getData() instanceof AttrListResponse) {
                    AttrListResponse response = (AttrListResponse) eventMessage.getData();
                    // Each bean passes through showAttrInfo, which overwrites totalCount. With
                    // several beans, the last one's length is the count used for paging.
                    for (PbapAttrBean pbapAttrBean : (List<PbapAttrBean>) (List) response.getAttrList()) {
                        showAttrInfo(pbapAttrBean);
                        result += "\n" + PbapAttrBean.getPbabType(pbapAttrBean.getType()) + " -- " + pbapAttrBean.getLength();
                    }
                }
                AppLogger.debug("PbabTestActivity", result);
                break;
            case 8007:
                if (eventMessage.getData() instanceof DataPacket) {
                    DataPacket data = (DataPacket) eventMessage.getData();
                    AppLogger.debug("PbabTestActivity", "返回 pbap 内容---" + "status:" + data.getAttr().getStatus() +
                            " --type:" + data.getAttr().getType() + " --index:" + data.getAttr().getIndex() +
                            " --Offset:" + data.getAttr().getOffset() + " --count:" + data.getAttr().getCount());
                    // resultBuilder is recreated each time a content fetch starts in
                    // showTypeDialog. Pages accumulate here until onDataReceived logs the whole
                    // result.
                    resultBuilder.append(data.getContent());
                    onDataReceived(data.getContent(), data.getAttr().getOffset());
                }
                break;
            default:
                break;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the 0-based list position while the dialog is open. On confirm it becomes 1-based and
     * stays that way, so onDataReceived asks for the same type on later pages.
     */
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tws_pbab);
        infoView = findViewById(R.id.tv_info);
        infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 开关设置
        findViewById(R.id.start).setOnClickListener(view -> {
            AppLogger.info("PbabTestActivity", "启动");
            Request.RequestBuilder builder = Request.builder();
            builder.setEnabled(true);
            Request request = builder.build();
            EventBus eventBus = EventBus.getDefault();
            EventMessage.Builder message = EventMessage.builder();
            message.setCode(8001);
            message.setData(request);
            eventBus.post(message.build());
        });
        findViewById(R.id.end).setOnClickListener(view -> {
            AppLogger.info("PbabTestActivity", "停止");
            Request.RequestBuilder builder = Request.builder();
            builder.setEnabled(false);
            Request request = builder.build();
            EventBus eventBus = EventBus.getDefault();
            EventMessage.Builder message = EventMessage.builder();
            message.setCode(8001);
            message.setData(request);
            eventBus.post(message.build());
        });
        findViewById(R.id.send_all_size).setOnClickListener(view -> {
            // Mode 0 makes the dialog ask for counts (8002), which also sets totalCount for later
            // content paging.
            showTypeDialog(0);
        });
        findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTypeDialog(PbabTestActivity.this, 1);
            }
        });
    }

    public final void showTypeDialog(int fetchMode) {
        // Reset to 0 so it matches the preselected first item if the user confirms without
        // tapping.
        selectedIndex = 0;
        new AlertDialog.Builder(PbabTestActivity.this)
                .setTitle("单选列表")
                .setSingleChoiceItems(typeNames, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedIndex = i;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectedIndex == -1) {
                            AppLogger.debug("PbabTestActivity", "index = -1");
                            return;
                        } else {
                            Toast.makeText(PbabTestActivity.this, "你选择了" + typeNames[selectedIndex], Toast.LENGTH_LONG).show();
                            AppLogger.debug("PbabTestActivity", "选择了 " + typeNames[selectedIndex]);
                            // Shifts to 1-based. For example, picking the third label (position 2)
                            // passes 3 to getPbabType.
                            selectedIndex += 1;
                        }
                        // fetchMode is showTypeDialog's argument, not the list position. 0 asks for
                        // counts; any other value starts a content fetch.
                        if (fetchMode == 0) {//获取数量
                            Request.RequestBuilder builder = Request.builder();
                            builder.setType(PbapAttrBean.getPbabType(selectedIndex));
                            Request request = builder.build();
                            EventBus eventBus = EventBus.getDefault();
                            EventMessage.Builder message = EventMessage.builder();
                            message.setCode(8002);
                            message.setData(request);
                            eventBus.post(message.build());
                        } else {//获取内容
                            // Starts the timer and a fresh buffer, then asks for the first page at
                            // offset 0. Later pages come from onDataReceived.
                            startTime = System.currentTimeMillis();
                            resultBuilder = new StringBuilder();
                            Request.RequestBuilder builder = Request.builder();
                            builder.setType(PbapAttrBean.getPbabType(selectedIndex));
                            builder.setOffset(0);
                            builder.setCount(pageSize);
                            Request request = builder.build();
                            EventBus eventBus = EventBus.getDefault();
                            EventMessage.Builder message = EventMessage.builder();
                            message.setCode(8003);
                            message.setData(request);
                            eventBus.post(message.build());
                        }
                    }
                }).create()
                .show();
    }

    public long startTime;
    public long endTime;
    public StringBuilder resultBuilder;

    public void showAttrInfo(PbapAttrBean bean) {
        // getType() - 1 maps the 1-based reply type back to a label. For example, type 1 prints
        // the first entry.
        AppLogger.debug("PbabTestActivity", "获取手机发送总条数 类型:" + typeNames[bean.getType() - 1] + "   数量:" + bean.getLength());
        appendLog(infoView, "获取手机发送总条数 类型 " + typeNames[bean.getType() - 1] + " 数量" + bean.getLength());
        totalCount = bean.getLength();
    }


    public void onDataReceived(String content, int offset) {
        appendLog(infoView, content);
        // Stops once offset is within one page of totalCount. With totalCount 250 and pageSize
        // 100: offset 0 (150 <= 0 false) requests 100, offset 100 requests 200, and offset 200
        // (150 <= 200) stops after three pages. If totalCount is 0, the first page stops it. The
        // elapsed time is whole seconds, truncated by integer division.
        if (totalCount - pageSize <= offset) {
            endTime = System.currentTimeMillis();
            AppLogger.debug("PbabTestActivity", "全部结束  一共 " + totalCount + " 条数据 用时 " + ((endTime - startTime) / 1000) + "秒");
            appendLog(infoView, "全部结束  一共 " + totalCount + " 条数据 用时 " + ((endTime - startTime) / 1000) + "秒");
            AppLogger.debug("PbabTestActivity", " 结果如下：\n" + resultBuilder.toString());
            return;
        }
        Request.RequestBuilder builder = Request.builder();
        builder.setType(PbapAttrBean.getPbabType(selectedIndex));
        // Next page starts one page beyond the offset the reply reported, not beyond the count
        // actually received.
        builder.setOffset(offset + pageSize);
        builder.setCount(pageSize);
        Request request = builder.build();
        EventBus eventBus = EventBus.getDefault();
        EventMessage.Builder message = EventMessage.builder();
        message.setCode(8003);
        message.setData(request);
        eventBus.post(message.build());
    }


    public final void appendLog(TextView textView, String content) {
        textView.append("\n");
        textView.append(content);

        // Estimates the text height as line count times line height, then scrolls so the last line
        // sits at the bottom. For example, 30 lines of 40 px on an 800 px view scroll to 400.
        int offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight()) {
            textView.scrollTo(0, offset - textView.getHeight());
        }
    }

    /**
     * type is passed through as showTypeDialog's fetchMode; the get button passes 1, which fetches
     * content.
     */
    public static void openTypeDialog(PbabTestActivity context, int type) {
        context.showTypeDialog(type);
    }


}
