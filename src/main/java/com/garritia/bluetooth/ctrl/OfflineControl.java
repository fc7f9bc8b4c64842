/*
 * Drives a headset's offline recording through one VoiceGaiaHandler. The public methods encode
 * attribute lists into byte arrays and send them under numbered commands. The reply callbacks
 * passed to the handler decode payloads with AttrGroup and forward typed results to an
 * OfflineCtrlListener. Record-list replies arrive one entry at a time and are gathered into
 * per-ear lists and index maps until an end marker comes, so resetOfflineEntity (which
 * getOfflineList calls first) must run before each new listing. Audio chunks are checked for
 * contiguous offsets through two shared fields and split by channel flag before delivery; without
 * a listener, replies are still decoded and logged but nothing is delivered.
 */
package com.garritia.bluetooth.ctrl;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.DialogPhoneAttrBean;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.NomalBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.OfflineDataErrorBean;
import com.garritia.bluetooth.bean.OfflineListAttrBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineRecordTypeBean;
import com.garritia.bluetooth.bean.OfflineStopType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.OfflinrInfoAttrBean;
import com.garritia.bluetooth.bean.OfflinrStatusAttrBean;
import com.garritia.bluetooth.bean.PhoneEndBean;
import com.garritia.bluetooth.bean.TimestampBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.device.enums.Func;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.bean.AudioDataBean;

import gaia.VoiceGaiaHandler;
import log.AppLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseTwsController, whose registerGaiaManager is given the single handler built in the
 * constructor under the OfflineControl command mask. The fields below hold the state that the
 * reply callbacks share between calls: the offset and length of the last audio chunk, and the
 * records gathered during a listing.
 */
@Keep
public class OfflineControl extends BaseTwsController {
    private static final String TAG = "OfflineControl";
    /**
     * Passed to offlineControl, which uses the value itself as the id of an empty attribute on
     * command 34; these two values are the choices its documentation names.
     */
    public static final int OFFLINECONTROL_STOP = 1;
    public static final int OFFLINECONTROL_GETSTATE = 2;
    /**
     * Offset and byte count of the last audio chunk; their sum is the offset the next chunk is
     * expected to carry. Both start at 0, so the first chunk after construction is expected at
     * offset 0. resetOfflineEntity does not touch them.
     */
    private int mOffset;
    private int mLength;
    /**
     * Every entry gathered in the current listing for both ears, in arrival order; the left and
     * right lists hold the same objects split by ear. resetOfflineEntity replaces these references
     * with new lists rather than clearing them.
     */
    private List<OfflineRecordEntity> mOfflineEntitys = new ArrayList<>();
    private List<OfflineRecordEntity> mLeftEntitys = new ArrayList<>();
    private List<OfflineRecordEntity> mRightEntitys = new ArrayList<>();
    /**
     * Index-keyed maps that keep each ear's list free of duplicates. An entry whose index is
     * already present for that ear is dropped, so the first reply for an index wins. Each ear has
     * its own map, so the same index can appear once per ear.
     */
    private final Map<Integer, OfflineRecordEntity> mLeftMap = new HashMap<>();
    private final Map<Integer, OfflineRecordEntity> mRightMap = new HashMap<>();
    /**
     * Receives every decoded result; each listener call below is guarded by a null check, so a
     * missing listener silently drops results.
     */
    private OfflineCtrlListener mListener;
    private VoiceGaiaHandler gaiaManager;

    /**
     * Builds the handler with all reply callbacks for the given transport and then registers it.
     * Every send method below goes through this one handler.
     */
    public OfflineControl(@Transport int transport) {
        gaiaManager = new VoiceGaiaHandler(
                new VoiceGaiaHandler.VoiceListener() {
                    @Override
                    public void onPasswordStatus(String address, int status, byte[] data) {
                        AppLogger.logVerbose(TAG, "闪录密码：" + status + " - " + HexHelper.bytes2hex03(data));
                        // Ids 1 to 5 all decode as plain numbers. Id 1 is the shared success flag
                        // (0 means success). Id 2 is read as true when its number is 1, and ids 3
                        // to 5 are read as true when their number is 0. Example: attributes {1:0,
                        // 4:0} give success true and checkResult true, so only
                        // offlinePasswordCheck fires.
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, NumberBean.class);
                        map.put(2, NumberBean.class);
                        map.put(3, NumberBean.class);
                        map.put(4, NumberBean.class);
                        map.put(5, NumberBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                        boolean success = false;
                        // Kept as Boolean so that an attribute absent from the reply stays null
                        // and its listener call is skipped. If several ids are present, one reply
                        // fires several listener calls.
                        Boolean queryResult = null;
                        Boolean setResult = null;
                        Boolean checkResult = null;
                        Boolean deleteResult = null;
                        if (attrs != null && attrs.size() > 0) {
                            for (AttrBean attr : attrs) {
                                // The cast holds because the map above declares only NumberBean
                                // for every id.
                                NumberBean numberBean = (NumberBean) attr;
                                if (attr.getAttr() == 1) {
                                    success = numberBean.getNum() == 0;
                                } else if (attr.getAttr() == 2) {
                                    queryResult = numberBean.getNum() == 1;
                                } else if (attr.getAttr() == 3) {
                                    setResult = numberBean.getNum() == 0;
                                } else if (attr.getAttr() == 4) {
                                    checkResult = numberBean.getNum() == 0;
                                } else if (attr.getAttr() == 5) {
                                    deleteResult = numberBean.getNum() == 0;
                                }
                            }
                        }
                        if (mListener != null) {
                            if (queryResult != null) {
                                mListener.offlinePasswordStatusQuery(address, success, queryResult);
                            }
                            if (setResult != null) {
                                mListener.offlinePasswordSet(address, success, setResult);
                            }
                            if (checkResult != null) {
                                mListener.offlinePasswordCheck(address, success, checkResult);
                            }
                            if (deleteResult != null) {
                                mListener.offlinePasswordDelete(address, success, deleteResult);
                            }
                        }
                    }

                    @Override
                    public void onStatusB(String address, int status, String msg, byte[] data) {
                        // Decodes a recording-status reply; ids 1 to 6, 8 and 9 map to bean types
                        // and id 7 is not mapped. Beans are then picked out by instanceof, so if a
                        // type is repeated the last attribute of that type wins.
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, HeadSetBean.class);
                        map.put(2, OfflinrStatusAttrBean.OfflineRecordStateBean.class);
                        map.put(3, OfflinrStatusAttrBean.RecordLengthAttrBean.class);
                        map.put(4, OfflinrStatusAttrBean.RecorFrameAttrBean.class);
                        map.put(5, OfflinrInfoAttrBean.OfflineSurplusBean.class);
                        map.put(6, DialogPhoneAttrBean.class);
                        map.put(8, OfflineRecordTypeBean.class);
                        map.put(9, TimestampBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);

                        HeadSetBean headSet = null;
                        OfflinrStatusAttrBean.OfflineRecordStateBean state = null;
                        NumberBean length = null;
                        NumberBean frame = null;
                        DialogPhoneAttrBean phone = null;
                        NumberBean surplus = null;
                        OfflineRecordTypeBean recordTypeBean = null;
                        long timestamp = 0;
                        for (AttrBean attr : attrs) {
                            if (attr instanceof HeadSetBean) {
                                headSet = (HeadSetBean) attr;
                            } else if (attr instanceof OfflinrStatusAttrBean.OfflineRecordStateBean) {
                                state = (OfflinrStatusAttrBean.OfflineRecordStateBean) attr;
                            } else if (attr instanceof OfflinrStatusAttrBean.RecordLengthAttrBean) {
                                length = (NumberBean) attr;
                            } else if (attr instanceof OfflinrStatusAttrBean.RecorFrameAttrBean) {
                                frame = (NumberBean) attr;
                            } else if (attr instanceof DialogPhoneAttrBean) {
                                phone = (DialogPhoneAttrBean) attr;
                            } else if (attr instanceof OfflinrInfoAttrBean.OfflineSurplusBean) {
                                surplus = (NumberBean) attr;
                            } else if (attr instanceof OfflineRecordTypeBean) {
                                recordTypeBean = (OfflineRecordTypeBean) attr;
                            } else if (attr instanceof TimestampBean) {
                                // The device sends seconds; multiplying by 1000 gives
                                // milliseconds. A value outside the accepted window becomes 0,
                                // which the listener receives as no timestamp. Example: a raw 0
                                // stays 0 after scaling, falls below the lower bound, and is
                                // passed on as 0.
                                long timeStamp = ((TimestampBean) attr).getNum();
                                // 最小的时间戳（秒级）
                                timeStamp = timeStamp * 1000L;
                                if (timeStamp < 1735660800000L) timeStamp = 0;
                                // 4102416000 对应的时间 2100-01-01 00:00:00
                                if (timeStamp > 4102416000000L) timeStamp = 0;
                                timestamp = timeStamp;
                            }
                        }

                        // For a far-mic recording on a device that has FLASH_2_WAY, the reported
                        // length is halved in place with integer division before logging and
                        // delivery. Example: 1001 becomes 500.
                        if (recordTypeBean != null && recordTypeBean.getType() == OfflineType.MIC_FAR) {
                            if (getDevice().hasFunc(Func.FLASH_2_WAY)) {
                                if (length != null) {
                                    length.setNum(length.getNum() / 2);
                                }
                            }
                        }

                        // These fallbacks to empty text or 0 feed the log and the success call;
                        // the failure call passes its own fixed values.
                        String headSetDesc = headSet == null ? "" : headSet.getName().name;
                        String stateDesc = state == null ? "" : state.getState().name;
                        int lengthNum = length == null ? 0 : length.getNum();
                        int frameNum = frame == null ? 0 : frame.getNum();
                        String phoneStr = phone == null ? "" : phone.getPhone();
                        int surplusNum = surplus == null ? 0 : surplus.getNum();
                        String type = recordTypeBean == null ? "" : recordTypeBean.getType().name;
                        AppLogger.logVerbose(TAG, "获取到离线录音信息：" + headSetDesc + " "
                                + stateDesc
                                + " length: [" + lengthNum + "]"
                                + " 帧: [" + frameNum + "]"
                                + " 号码: [" + phoneStr + "]"
                                + " 剩余空间: [" + surplusNum + "] ["
                                + type + "]"
                        );
                        if (mListener != null) {
                            // Success needs state, length, frame and phone. headSet and surplus
                            // may be absent, so the success call can pass a null headSet and a
                            // surplus of 0. The record type defaults to CALL in both branches, and
                            // the failure branch always reports a timestamp of 0.
                            if (state == null || length == null || frame == null || phone == null) {
                                mListener.offlineRecordState(address, false, null, null,
                                        0, 0, "", 0,
                                        recordTypeBean == null ? OfflineType.CALL : recordTypeBean.getType(),
                                        0);
                            } else {
                                mListener.offlineRecordState(address, true, headSet, state.getState(),
                                        lengthNum, frameNum, phoneStr, surplusNum,
                                        recordTypeBean == null ? OfflineType.CALL : recordTypeBean.getType(),
                                        timestamp);
                            }
                        }
                    }

                    @Override
                    public void onStatusC(String address, int status, String msg, byte[] data) {
                        // Reports that the headset ended an offline recording. The payload is
                        // decoded only when status is 0; otherwise headSet and reason stay null
                        // and the failure call follows. Success also needs both the headset and
                        // the numeric stop reason, which OfflineStopType.convert maps to a stop
                        // type.
                        HeadSetBean headSet = null;
                        NumberBean reason = null;
                        if (status == 0) {
                            Map<Integer, Class> map = new HashMap<>();
                            map.put(1, HeadSetBean.class);
                            map.put(2, NumberBean.class);
                            List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                            for (AttrBean attr : attrs) {
                                if (attr instanceof HeadSetBean) {
                                    headSet = (HeadSetBean) attr;
                                } else if (attr instanceof NumberBean) {
                                    reason = (NumberBean) attr;
                                }
                            }
                            AppLogger.logVerbose(TAG, "耳机通知离线录音结束：" + (headSet == null ? "" : headSet.getName().name)
                                    + "  停止原因：" + (reason == null ? "" : OfflineStopType.convert(reason.getNum()).name));
                        } else {
                            AppLogger.logVerbose(TAG, "耳机通知离线录音结束失败：" + msg);
                        }
                        if (mListener != null) {
                            if (status != 0 || headSet == null || reason == null) {
                                mListener.offlineRecordStop(address, false, null, null);
                            } else {
                                mListener.offlineRecordStop(address, true, headSet, OfflineStopType.convert(reason.getNum()));
                            }
                        }
                    }

                    @Override
                    public void onStatusD(String address, int status, String msg, byte[] data) {
                        // Reports the outcome of a delete request. Unlike the other handlers,
                        // success here is status 0 alone. A missing headset is passed as null and
                        // a missing index or error code as 0, so the listener has to check headSet
                        // itself.
                        HeadSetBean headSet = null;
                        NumberBean offlineIndex = null;
                        NumberBean offlineError = null;
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, HeadSetBean.class);
                        map.put(2, OfflineListAttrBean.OfflineIndexBean.class);
                        map.put(15, OfflineListAttrBean.OfflineErrorBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                        for (AttrBean attr : attrs) {
                            if (attr instanceof HeadSetBean) {
                                headSet = (HeadSetBean) attr;
                            } else if (attr instanceof OfflineListAttrBean.OfflineIndexBean) {
                                offlineIndex = (NumberBean) attr;
                            } else if (attr instanceof OfflineListAttrBean.OfflineErrorBean) {
                                offlineError = (NumberBean) attr;
                            }
                        }
                        AppLogger.logVerbose(TAG, "删除离线记录: " + (headSet == null ? null : headSet.getName().name) + " "
                                + (offlineIndex == null ? 0 : offlineIndex.getNum())
                                + " status: [" + status + "]"
                                + " error: [" + (offlineError == null ? 0 : offlineError.getNum()) + "]");
                        if (mListener != null) {
                            mListener.offlineRecordRecordDelete(
                                    address,
                                    status == 0,
                                    headSet,
                                    offlineIndex == null ? 0 : offlineIndex.getNum(),
                                    offlineError == null ? 0 : offlineError.getNum()
                            );
                        }
                    }

                    @Override
                    public void onStatusE(String address, int status, String msg, byte[] data) {
                        // Handles the reply to offlineControl. Attribute 4 gives the recording
                        // state, where 1 means recording. Attribute 2 carries no value that is
                        // read; its mere presence sets the stop flag. Success needs status 0, a
                        // headset and the state.
                        HeadSetBean headSet = null;
                        NumberBean state = null;
                        NomalBean stop = null;
                        if (status == 0) {
                            Map<Integer, Class> map = new HashMap<>();
                            map.put(2, NomalBean.class);
                            map.put(3, HeadSetBean.class);
                            map.put(4, NumberBean.class);
                            List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                            for (AttrBean attr : attrs) {
                                if (attr == null) continue;
                                if (attr instanceof HeadSetBean) {
                                    headSet = (HeadSetBean) attr;
                                } else if (attr instanceof NumberBean) {
                                    state = (NumberBean) attr;
                                } else if (attr instanceof NomalBean) {
                                    stop = (NomalBean) attr;
                                }
                            }
                            AppLogger.logVerbose(TAG, "获取到离线录音控制命令返回："
                                    + (headSet == null ? "" : headSet.getName().name) + " "
                                    + (state == null ? "" : state.getNum() == 1 ? "正在录音" : "没有录音") + " "
                                    + (stop == null ? "" : "停止录音")
                            );
                        } else {
                            AppLogger.logVerbose(TAG, "获取到离线录音控制命令返回失败");
                        }
                        if (mListener != null) {
                            if (status != 0 || headSet == null || state == null) {
                                mListener.offlineRecordControl(address, false, null, false, false);
                            } else {
                                mListener.offlineRecordControl(address, true, headSet,
                                        state.getNum() == 1, stop != null);
                            }
                        }
                    }

                    @Override
                    public void onStatusF(String address, int status, String msg, byte[] data) {
                        // Handles a storage-info reply. Success needs status 0, a headset, the
                        // remaining space and the entry count. Total space is optional and is sent
                        // as -1 when absent, and the failure call also uses -1. The flash id is
                        // decoded and logged but not passed to the listener.
                        HeadSetBean headSet = null;
                        NumberBean surplus = null;
                        NumberBean size = null;
                        NumberBean totalSpce = null;
                        OfflinrInfoAttrBean.OfflineFlashIdBean flashId = null;
                        if (status == 0) {
                            Map<Integer, Class> map = new HashMap<>();
                            map.put(1, HeadSetBean.class);
                            map.put(2, OfflinrInfoAttrBean.OfflineSurplusBean.class);
                            map.put(3, OfflinrInfoAttrBean.OfflineSizeBean.class);
                            map.put(4, OfflinrInfoAttrBean.OfflineTotalSpaceBean.class);
                            map.put(5, OfflinrInfoAttrBean.OfflineFlashIdBean.class);
                            List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                            for (AttrBean attr : attrs) {
                                if (attr instanceof HeadSetBean) {
                                    headSet = (HeadSetBean) attr;
                                } else if (attr instanceof OfflinrInfoAttrBean.OfflineSurplusBean) {
                                    surplus = (NumberBean) attr;
                                } else if (attr instanceof OfflinrInfoAttrBean.OfflineSizeBean) {
                                    size = (NumberBean) attr;
                                } else if (attr instanceof OfflinrInfoAttrBean.OfflineTotalSpaceBean) {
                                    totalSpce = (NumberBean) attr;
                                } else if (attr instanceof OfflinrInfoAttrBean.OfflineFlashIdBean) {
                                    flashId = (OfflinrInfoAttrBean.OfflineFlashIdBean) attr;
                                }
                            }
                            AppLogger.logVerbose(TAG, "获取到离线信息："
                                    + (headSet == null ? "" : headSet.getName().name)
                                    + " 全部空间: ["
                                    + (totalSpce == null ? "" : totalSpce.getNum())
                                    + "] 剩余空间: ["
                                    + (surplus == null ? "" : surplus.getNum()) + "]"
                                    + " 录音条目: [" + (size == null ? "" : size.getNum()) + "]"
                                    + " FlashId: " + (flashId == null ? "" : flashId.getFlashId())
                            );
                        } else {
                            AppLogger.logVerbose(TAG, "获取到离线信息失败");
                        }
                        if (mListener != null) {
                            if (status != 0 || headSet == null || surplus == null || size == null) {
                                mListener.offlineRecordFlashInfo(address, false,
                                        null, 0, 0, -1);
                            } else {
                                mListener.offlineRecordFlashInfo(address, true, headSet,
                                        surplus.getNum(), size.getNum(), totalSpce == null ? -1 : totalSpce.getNum());
                            }
                        }
                    }

                    @Override
                    public void onStatusG(String address, int status, String msg, byte[] data) {
                        // A reply without a payload is treated as a failed listing. The gathered
                        // lists are left as they are, and the call reports no headset and a null
                        // list rather than an empty one.
                        if (data == null) {
                            AppLogger.logVerbose(TAG, "获取到离线记录列表失败: " + status);
                            if (mListener != null) {
                                mListener.offlineRecordRecordList(address, false,
                                        false, null,
                                        null);
                            }
                            return;
                        }

                        // Each reply describes one record. Id 15 is the end marker: its presence
                        // alone sets end, so the final reply can carry a record as well.
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, HeadSetBean.class);
                        map.put(2, OfflineListAttrBean.OfflineIndexBean.class);
                        map.put(3, DialogPhoneAttrBean.class);
                        map.put(4, OfflineListAttrBean.OfflineLengthBean.class);
                        map.put(5, OfflineListAttrBean.OfflineSampleBean.class);
                        map.put(6, OfflineRecordTypeBean.class);
                        map.put(7, TimestampBean.class);
                        map.put(15, PhoneEndBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                        HeadSetBean headSet = null;
                        int index = 0;
                        DialogPhoneAttrBean dialogPhone = null;
                        int length = 0;
                        OfflineListAttrBean.OfflineSampleBean.Type sample = null;
                        OfflineType type = null;
                        long timestamp = 0;
                        boolean end = false;
                        // A fresh entity for each reply; its setters run only for attributes
                        // actually found, so a field missing from the reply is never set.
                        OfflineRecordEntity entity = new OfflineRecordEntity();
                        for (AttrBean attr : attrs) {
                            if (attr instanceof HeadSetBean) {
                                headSet = (HeadSetBean) attr;
                                entity.setHeadSetBean(headSet);
                            } else if (attr instanceof OfflineListAttrBean.OfflineIndexBean) {
                                index = ((NumberBean) attr).getNum();
                                entity.setIndex(((NumberBean) attr).getNum());
                            } else if (attr instanceof DialogPhoneAttrBean) {
                                dialogPhone = (DialogPhoneAttrBean) attr;
                                entity.setPhoneNum(dialogPhone.getPhone());
                            } else if (attr instanceof OfflineListAttrBean.OfflineLengthBean) {
                                length = ((NumberBean) attr).getNum();
                                entity.setLength(((NumberBean) attr).getNum());
                            } else if (attr instanceof OfflineListAttrBean.OfflineSampleBean) {
                                sample = ((OfflineListAttrBean.OfflineSampleBean) attr).getSample();
                                entity.setSampleType(sample);
                            } else if (attr instanceof OfflineRecordTypeBean) {
                                type = ((OfflineRecordTypeBean) attr).getType();
                                entity.setOfflineType(type);
                            } else if (attr instanceof TimestampBean) {
                                long timeStamp = ((TimestampBean) attr).getNum();
                                // 最小的时间戳（秒级）
                                timeStamp = timeStamp * 1000L;
                                if (timeStamp < 1735660800000L) timeStamp = 0;
                                // 4102416000 对应的时间 2100-01-01 00:00:00
                                if (timeStamp > 4102416000000L) timeStamp = 0;
                                timestamp = timeStamp;
                                entity.setCreateTime(timeStamp);
                            } else if (attr instanceof PhoneEndBean) {
                                end = true;
                            }
                        }
                        AppLogger.logVerbose(TAG, "获取到离线记录列表："
                                + (headSet == null ? null : headSet.getName().name) + " "
                                + status
                                + " index[" + index + "]"
                                + " phoneNum: [" + (dialogPhone == null ? null : dialogPhone.getPhone()) + "]"
                                + " length: [" + length + "]"
                                + " sample: [" + sample + "]"
                                + " type: [" + (type == null ? null : type.name) + "]"
                                + " isEnd: [" + end + "]"
                                + " timestamp: [" + timestamp + "]"
                        );
                        // Only a status-0 reply with a headset stores its entity, and only if that
                        // ear has not seen the index yet. Example: two left replies with index 3
                        // add one entry, while a right reply with index 3 is still added. An
                        // entity whose headset is neither LEFT nor RIGHT goes into no list.
                        if (status == 0 && entity.getHeadSetBean() != null) {
                            if (entity.getHeadSetBean().getDev() == DevSNType.LEFT) {
                                if (!mLeftMap.containsKey(entity.getIndex())) {
                                    mLeftEntitys.add(entity);
                                    mLeftMap.put(entity.getIndex(), entity);
                                    mOfflineEntitys.add(entity);
                                }
                            } else if (entity.getHeadSetBean().getDev() == DevSNType.RIGHT) {
                                if (!mRightMap.containsKey(entity.getIndex())) {
                                    mRightEntitys.add(entity);
                                    mRightMap.put(entity.getIndex(), entity);
                                    mOfflineEntitys.add(entity);
                                }
                            }
                        }
                        if (mListener != null) {
                            // The end marker delivers the accumulated list for the ear named in
                            // this last reply, or the list for both ears when it names none.
                            // Replies without the marker and with status 0
                            // produce no callback; entries keep accumulating until the marker
                            // arrives.
                            if (end) {
                                // The listener receives the live list objects, not copies. Because
                                // resetOfflineEntity assigns new lists, a list already delivered
                                // keeps its contents after the next listing starts. Any non-null
                                // headset that is not LEFT selects the right-ear list.
                                mListener.offlineRecordRecordList(address, true, false,
                                        entity.getHeadSetBean(),
                                        entity.getHeadSetBean() == null ? mOfflineEntitys
                                                : entity.getHeadSetBean().getDev() == DevSNType.LEFT ? mLeftEntitys : mRightEntitys);
                            } else if (status == 0x07) {
                                mListener.offlineRecordRecordList(address, true, true,
                                        entity.getHeadSetBean(),
                                        Collections.emptyList());
                            } else if (status == 0x08) {
                                mListener.offlineRecordRecordList(address, true, true,
                                        entity.getHeadSetBean(),
                                        Collections.emptyList());
                            } else if (status == 0x01) {
                                mListener.offlineRecordRecordList(address, false, false,
                                        null,
                                        Collections.emptyList());
                            }
                        }
                    }

                    @Override
                    public void onStatusH(String address, byte[] data) {
                        // Reports an interrupted data transfer. Only the first decoded attribute
                        // is read, and it is cast to OfflineDataErrorBean because that is the only
                        // type mapped. A null or empty result produces neither a log line nor a
                        // callback.
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, OfflineDataErrorBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                        if (attrs != null && attrs.size() > 0) {
                            AppLogger.logError(TAG, "离线数据传输中断:" + ((OfflineDataErrorBean) attrs.get(0)).getErrorType().name);
                            if (mListener != null) {
                                mListener.offlineRecordDataError(address, ((OfflineDataErrorBean) attrs.get(0)).getErrorType());
                            }
                        }
                    }

                    @Override
                    public void onIndexedData(String address, int offset, int flag, byte[] data) {
                        // Each chunk should start where the previous one ended. Example: a chunk
                        // at offset 0 with 512 bytes sets the next expected offset to 512. A chunk
                        // that then arrives at 600 is logged as out of sequence but still
                        // accepted, and tracking continues from it.
                        if (mOffset + mLength != offset) {
                            AppLogger.logError(TAG, "闪录数据下载 offset 异常：" + offset + "   channel：" + flag);
                        }
                        mOffset = offset;
                        mLength = data.length;
                        // Flag 3 delivers the whole chunk unchanged on the speaker channel.
                        if (flag == 3) {
                            int b = AudioChannel.Speaker.getVal();
                            if (mListener != null) {
                                mListener.offlineRecordData(address, AudioDataBean.builder().channel(b).data(data).offset(mOffset).build());
                            }
                        } else if (flag == 4) {
                            // Flag 4 interleaves two channels in 40-byte units: unit 0 goes to
                            // channel 1, unit 1 to channel 2, and so on. Each unit is copied out
                            // and carries the chunk's starting offset. Example: 120 bytes give
                            // three units on channels 1, 2, 1; with 100 bytes two units are sent
                            // and the remaining 20 bytes are not delivered.
                            int totalLength = data.length;
                            int unit = 40;
                            int forCount = totalLength / unit;
                            int bb = 0;
                            for (int ii = 0; ii < forCount; ii++) {
                                if (mListener != null) {
                                    mListener.offlineRecordData(address, AudioDataBean.builder().channel(ii % 2 + 1).data(Arrays.copyOfRange(data, bb, bb + unit)).offset(mOffset).build());
                                }
                                bb = bb + unit;
                            }
                        } else if (flag == 255) {
                            // Flag 255 is forwarded as channel 255 with null data and the current
                            // offset. Any other flag value updates the offset tracking above but
                            // delivers nothing.
                            if (mListener != null) {
                                mListener.offlineRecordData(address, AudioDataBean.builder().channel(flag).data(null).offset(mOffset).build());
                            }
                        }
                    }

                    @Override
                    public void onStatusJ(String address, int status, String msg, byte[] data) {
                        // Handles the reply to getOfflineRecord. Success needs status 0, a
                        // headset, an index and an offset; the error code is optional and defaults
                        // to 0. Index and offset are held both as plain ints for the log and as
                        // beans for the listener, and a missing bean is reported as 0.
                        Map<Integer, Class> map = new HashMap<>();
                        map.put(1, HeadSetBean.class);
                        map.put(2, OfflineListAttrBean.OfflineIndexBean.class);
                        map.put(3, OfflineListAttrBean.OfflineOffsetBean.class);
                        map.put(15, OfflineListAttrBean.OfflineErrorBean.class);
                        List<AttrBean> attrs = AttrGroup.getInstance().decode(map, data);
                        int index = 0;
                        int offset = 0;
                        int error = 0;
                        HeadSetBean headSet = null;
                        NumberBean bean = null;
                        NumberBean numberBean = null;
                        NumberBean offlineError = null;
                        for (AttrBean attr : attrs) {
                            if (attr == null) continue;
                            if (attr instanceof HeadSetBean) {
                                headSet = (HeadSetBean) attr;
                            } else if (attr instanceof OfflineListAttrBean.OfflineIndexBean) {
                                index = ((NumberBean) attr).getNum();
                                bean = (NumberBean) attr;
                            } else if (attr instanceof OfflineListAttrBean.OfflineOffsetBean) {
                                offset = ((NumberBean) attr).getNum();
                                numberBean = (NumberBean) attr;
                            } else if (attr instanceof OfflineListAttrBean.OfflineErrorBean) {
                                error = ((NumberBean) attr).getNum();
                                offlineError = (NumberBean) attr;
                            }
                        }
                        AppLogger.logVerbose(TAG, "获取闪录数据："
                                + (headSet == null ? null : headSet.getName().name) + " "
                                + index + " "
                                + offset
                                + " error: [" + error + "]"
                        );
                        if (mListener != null) {
                            mListener.offlineRecordGetData(
                                    address,
                                    status == 0 && headSet != null && numberBean != null && bean != null,
                                    headSet,
                                    bean == null ? 0 : bean.getNum(),
                                    numberBean == null ? 0 : numberBean.getNum(),
                                    offlineError == null ? 0 : offlineError.getNum());
                        }
                    }
                }, transport);
        // Registers the handler under CommandMask.OfflineControl in the base controller, after all
        // callbacks have been set up.
        registerGaiaManager(CommandMask.OfflineControl, gaiaManager);
    }

    public void setListener(OfflineCtrlListener listener) {
        // The listener is read at the moment each reply arrives, so replacing it also redirects
        // replies to a listing or download that is already in progress.
        mListener = listener;
    }

    /**
     * 离线录音列表重置为空
     */
    public void resetOfflineEntity() {
        // New list objects are assigned instead of clearing the old ones, so lists already handed
        // to the listener keep their entries. The maps are never handed out and are simply
        // cleared.
        mOfflineEntitys = new ArrayList<>();
        mLeftEntitys = new ArrayList<>();
        mRightEntitys = new ArrayList<>();
        mLeftMap.clear();
        mRightMap.clear();
    }

    /**
     * 获取离线记录列表
     */
    public void getOfflineList(int type) {
        resetOfflineEntity();
        // Attribute 1 carries the type as a single byte, so only its low 8 bits are sent; for
        // example, 257 goes out as 1. The reset before sending keeps entries from an earlier
        // listing out of the new one.
        NormalAttrBean normalAttrBean = new NormalAttrBean(1, new byte[]{(byte) type});
        gaiaManager.sendCommandWithData(36, normalAttrBean.encode());
    }

    /**
     * 获取存储信息
     */
    public void getOfflineInfo() {
        // Sends command 35 with no payload; the handler decides how the reply is routed.
        gaiaManager.sendCommand(35);
    }

    /**
     * 获取闪录数据
     *
     * @param dev       左右耳 | @see {@link DevSNType}
     * @param index     闪录index 索引
     * @param offset    offset 数据开始位置
     * @param length    length 数据长度
     * @param phoneData 手机通话数据（可为空）
     */
    public void getOfflineRecord(int dev, int index, int offset, int length, String phoneData) {
        // 耳机标识
        NormalAttrBean devNormalAttrBean = new NormalAttrBean(0x01, new byte[]{(byte) dev});

        // Index
        ByteBuffer buff = ByteBuffer.allocate(4);
        // Each 32-bit field is written little-endian, whereas a ByteBuffer defaults to big-endian.
        // Example: index 1 becomes the bytes 01 00 00 00 and offset 256 becomes 00 01 00 00.
        buff.order(ByteOrder.LITTLE_ENDIAN);
        buff.putInt(index);
        NormalAttrBean indexNormalAttrBean = new NormalAttrBean(0x02, buff.array());

        // Offset
        ByteBuffer offsetBuff = ByteBuffer.allocate(4);
        offsetBuff.order(ByteOrder.LITTLE_ENDIAN);
        offsetBuff.putInt(offset);
        NormalAttrBean offsetNormalAttrBean = new NormalAttrBean(0x03, offsetBuff.array());

        // Length
        ByteBuffer lengthBuff = ByteBuffer.allocate(4);
        lengthBuff.order(ByteOrder.LITTLE_ENDIAN);
        lengthBuff.putInt(length);
        NormalAttrBean lengthNormalAttrBean = new NormalAttrBean(0x04, lengthBuff.array());

        // The payload is the attributes concatenated in id order, and num sums their encoded sizes
        // so the array fits exactly.
        int num = devNormalAttrBean.encode().length + indexNormalAttrBean.encode().length + offsetNormalAttrBean.encode().length + lengthNormalAttrBean.encode().length;

        byte[] phoneBytes = null;

        // Attribute 5 is added only for non-empty text, so null and empty both omit it. The text
        // is encoded with the platform default charset.
        if (!TextUtils.isEmpty(phoneData)) {
            NormalAttrBean phoneNormalAttrBean = new NormalAttrBean(0x05, phoneData.getBytes());
            num += phoneNormalAttrBean.encode().length;
            phoneBytes = phoneNormalAttrBean.encode();
        }

        byte[] value = new byte[num];
        System.arraycopy(devNormalAttrBean.encode(), 0, value, 0, devNormalAttrBean.encode().length);
        System.arraycopy(indexNormalAttrBean.encode(), 0, value, devNormalAttrBean.encode().length, indexNormalAttrBean.encode().length);
        System.arraycopy(offsetNormalAttrBean.encode(), 0, value, devNormalAttrBean.encode().length + indexNormalAttrBean.encode().length, offsetNormalAttrBean.encode().length);
        System.arraycopy(lengthNormalAttrBean.encode(), 0, value, devNormalAttrBean.encode().length + indexNormalAttrBean.encode().length + offsetNormalAttrBean.encode().length, lengthNormalAttrBean.encode().length);

        // phoneBytes is non-null exactly when phoneData is non-empty, so this places attribute 5
        // directly after the length attribute.
        if (!TextUtils.isEmpty(phoneData) && phoneBytes != null) {
            System.arraycopy(phoneBytes, 0, value, devNormalAttrBean.encode().length + indexNormalAttrBean.encode().length + offsetNormalAttrBean.encode().length + lengthNormalAttrBean.encode().length, phoneBytes.length);
        }

        // Command 38 is shared with cancelOfflineRecord, which sends an empty attribute 0xff
        // instead of this list.
        gaiaManager.sendCommandWithData(38, value);
    }

    /**
     * @param dev    左右耳 | @see {@link DevSNType}
     * @param index  闪录index
     * @param delAll 是否全部删除
     */
    public void deleteOfflineRecord(int dev, int index, boolean delAll) {
        // 耳机标识
        NormalAttrBean normalAttrBean = new NormalAttrBean(0x01, new byte[]{(byte) dev});

        // Index
        ByteBuffer buff = ByteBuffer.allocate(4);
        buff.order(ByteOrder.LITTLE_ENDIAN);
        buff.putInt(index);
        NormalAttrBean indexBean = new NormalAttrBean(0x02, buff.array());
        byte[] value;
        // With delAll, the index attribute is still sent and an empty attribute 3 follows it;
        // without delAll, only the ear and the index go out. Both forms use command 37.
        if (delAll) {
            NormalAttrBean allBean = new NormalAttrBean(0x03, null);
            value = new byte[normalAttrBean.encode().length + indexBean.encode().length + allBean.encode().length];
            System.arraycopy(normalAttrBean.encode(), 0, value, 0, normalAttrBean.encode().length);
            System.arraycopy(indexBean.encode(), 0, value, normalAttrBean.encode().length, indexBean.encode().length);
            System.arraycopy(allBean.encode(), 0, value, normalAttrBean.encode().length + indexBean.encode().length, allBean.encode().length);
        } else {
            value = new byte[normalAttrBean.encode().length + indexBean.encode().length];
            System.arraycopy(normalAttrBean.encode(), 0, value, 0, normalAttrBean.encode().length);
            System.arraycopy(indexBean.encode(), 0, value, normalAttrBean.encode().length, indexBean.encode().length);
        }
        gaiaManager.sendCommandWithData(37, value);
    }

    /**
     * 离线录音控制
     *
     * @param state {@link #OFFLINECONTROL_STOP} 或 {@link #OFFLINECONTROL_GETSTATE}
     */
    public void offlineControl(int state) {
        // The state value itself becomes the attribute id, with no value bytes.
        NormalAttrBean bean = new NormalAttrBean(state, null);
        gaiaManager.sendCommandWithData(34, bean.encode());
    }

    /**
     * 取消离线录音命令
     */
    public void cancelOfflineRecord() {
        AppLogger.logError(TAG, "cancelOfflineRecord");
        // Sends an empty attribute with id 0xff on the same command that requests recording data.
        // The call is logged at error level.
        NormalAttrBean bean = new NormalAttrBean(0xff, null);
        gaiaManager.sendCommandWithData(38, bean.encode());
    }

    /**
     * 查询密码状态
     *
     * @param offline true 离线 false 在线
     */
    public void queryPassword(boolean offline) {
        // Attribute 1 selects the mode: 0 for offline and 1 for online. Attribute 2 with a zero
        // byte asks for the status, which the reply's attribute 2 reports as true when its number
        // is 1.
        NormalAttrBean offlineBean = new NormalAttrBean(0x01, new byte[]{(byte) (offline ? 0x00 : 0x01)});
        NormalAttrBean normalAttrBean = new NormalAttrBean(0x02, new byte[]{0x00});
        byte[] bytes = new byte[offlineBean.encode().length + normalAttrBean.encode().length];
        System.arraycopy(offlineBean.encode(), 0, bytes, 0, offlineBean.encode().length);
        System.arraycopy(normalAttrBean.encode(), 0, bytes, offlineBean.encode().length, normalAttrBean.encode().length);
        // All four password methods use command 43 and differ only in the second attribute's id,
        // which matches the id that onPasswordStatus decodes for that request.
        gaiaManager.sendCommandWithData(43, bytes);
    }

    /**
     * 设置密码
     *
     * @param offline true 离线 false 在线
     * @param pwd     密码
     */
    public void setPassword(boolean offline, String pwd) {
        NormalAttrBean offlineBean = new NormalAttrBean(0x01, new byte[]{(byte) (offline ? 0x00 : 0x01)});
        // Attribute 3 carries the password bytes in the platform default charset; a null pwd
        // throws NullPointerException before anything is sent.
        NormalAttrBean normalAttrBean = new NormalAttrBean(0x03, pwd.getBytes());
        byte[] bytes = new byte[offlineBean.encode().length + normalAttrBean.encode().length];
        System.arraycopy(offlineBean.encode(), 0, bytes, 0, offlineBean.encode().length);
        System.arraycopy(normalAttrBean.encode(), 0, bytes, offlineBean.encode().length, normalAttrBean.encode().length);
        gaiaManager.sendCommandWithData(43, bytes);
    }

    /**
     * 删除密码
     *
     * @param offline true 离线 false 在线
     */
    public void deletePassword(boolean offline) {
        NormalAttrBean offlineBean = new NormalAttrBean(0x01, new byte[]{(byte) (offline ? 0x00 : 0x01)});
        // Attribute 5 with a single zero byte requests deletion; the reply's attribute 5 is read
        // as success when its number is 0.
        NormalAttrBean normalAttrBean = new NormalAttrBean(0x05, new byte[]{0});
        byte[] bytes = new byte[offlineBean.encode().length + normalAttrBean.encode().length];
        System.arraycopy(offlineBean.encode(), 0, bytes, 0, offlineBean.encode().length);
        System.arraycopy(normalAttrBean.encode(), 0, bytes, offlineBean.encode().length, normalAttrBean.encode().length);
        gaiaManager.sendCommandWithData(43, bytes);
    }

    /**
     * 验证密码
     *
     * @param offline true 离线 false 在线
     * @param pwd     密码
     */
    public void checkPassword(boolean offline, String pwd) {
        NormalAttrBean offlineBean = new NormalAttrBean(0x01, new byte[]{(byte) (offline ? 0x00 : 0x01)});
        // Attribute 4 carries the password to verify; the answer reaches the listener through
        // offlinePasswordCheck, with true when the reply's number is 0.
        NormalAttrBean normalAttrBean = new NormalAttrBean(0x04, pwd.getBytes());
        byte[] bytes = new byte[offlineBean.encode().length + normalAttrBean.encode().length];
        System.arraycopy(offlineBean.encode(), 0, bytes, 0, offlineBean.encode().length);
        System.arraycopy(normalAttrBean.encode(), 0, bytes, offlineBean.encode().length, normalAttrBean.encode().length);
        gaiaManager.sendCommandWithData(43, bytes);
    }
}
