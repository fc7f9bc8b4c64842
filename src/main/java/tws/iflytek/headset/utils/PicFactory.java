/*
 * Maps the current headset's model, and often its color, to Android drawable and mipmap resource
 * ids for the home screen, battery panels, open-lid prompts, product pictures and equalizer
 * presets. Six methods read the model from HeadsetManager.getDeviceType2 on every call, so results
 * follow whatever device that manager reports at that moment; getIflybudsIcon reads the saved
 * headset instead. Across methods a position code picks the part: 1 is the left earbud, 2 the
 * right and 3 the charging case, and some methods also give 6 or other values their own image.
 * getHomeDeviceIcon and getHomePowerIcon hand their fallbacks to getSideIcon, so its rules also
 * shape their results.
 */
package tws.iflytek.headset.utils;

import android.text.TextUtils;

import com.garritia.bluetooth.bean.NanoEqEntity;
import com.garritia.bluetooth.device.enums.DeviceColor;
import com.garritia.bluetooth.device.enums.DeviceType;

import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

/**
 * Holds only static lookups and no fields, so each result depends only on the argument and on what
 * HeadsetManager, the saved headset or the EQ entity report at call time.
 */
public class PicFactory {

    /**
     * Resolves a preset's image from a resource name carried by the entity and looked up at run
     * time in the mipmap type. The entity must be non-null because getImgId is called without a
     * check. For example, an image id that names no mipmap makes getResId return 0, and the method
     * then gives the flat default image.
     */
    public static int getNanoEqIcon(NanoEqEntity entity) {
        String icInEq = entity.getImgId();
        // A null or empty name skips the lookup and goes straight to the default, so the lookup
        // never sees an empty name.
        if (TextUtils.isEmpty(icInEq)) {
            return R.mipmap.ic_eq_default_flat;
        }
        int id = AndroidUtil.getResId(BaseApp.getAppContext(), "mipmap", icInEq);
        // Zero is treated as the not-found result of the lookup. Only a nonzero id is passed back
        // as is.
        if (id != 0) {
            return id;
        }
        // Reached only when a non-empty name matched no mipmap. This returns the same default as
        // the empty-name case, so callers cannot tell the two apart.
        return R.mipmap.ic_eq_default_flat;
    }

    /**
     * 首页的整机图
     */
    public static int getHomeDeviceIcon() {
        // Model and color are read once, up front. Color is compared with == only inside the model
        // branches, so a null color fails every test and takes that model's last image. For
        // example, AIR2 with a null color gives the gray image.
        DeviceType type = HeadsetManager.getInstance().getDeviceType2();
        DeviceColor color = HeadsetManager.getInstance().getDeviceColor();
        // A switch statement cannot take a null enum, so a null model is handled before it. The
        // method then borrows getSideIcon(3). That method reads the same null model, matches none
        // of its branches and returns its generic pic_iflybuds_open_b case image.
        if (type == null) {
            AppLogger.logWarn("PicFactory", "首页整机图回退：设备类型为空");
            return getSideIcon(3);
        }
        switch (type) {
            // LITE and BUDS each have a single home image, and color is never looked at for them.
            case LITE:
                return R.drawable.home_device_lite_black;
            case BUDS:
                return R.drawable.home_device_buds_white;
            case AIR:
                // 型号名包含 "se" 时使用 SE 款的图
                HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                // The SE test runs before color is read, so an SE model gets the white SE image
                // even when its color is BLACK. For example, model "Air SE" becomes "air se",
                // which contains "se". A null or empty model skips to the color test.
                if (headsetEntity != null && !TextUtils.isEmpty(headsetEntity.getModel())
                        && headsetEntity.getModel().toLowerCase().contains("se"))
                    return R.drawable.home_device_air_se_white;
                return color == DeviceColor.BLACK ?
                        R.drawable.home_device_air_black : R.drawable.home_device_air_white;
            // Tests BLACK, BLUE and STAR in turn, and STAR maps to the orange drawable. Any other
            // color, null included, gets gray.
            case AIR2:
                if (color == DeviceColor.BLACK) {
                    return R.drawable.home_device_air2_black;
                } else if (color == DeviceColor.BLUE) {
                    return R.drawable.home_device_air2_blue;
                } else if (color == DeviceColor.STAR) {
                    return R.drawable.home_device_air2_orange;
                }
                return R.drawable.home_device_air2_gray;
            case BUDS2:
                // Only BLACK changes the BUDS2 image; every other color is white.
                return color == DeviceColor.BLACK ?
                        R.drawable.home_device_buds2_black : R.drawable.home_device_buds2_white;
            case NANO_PLUS:
                // Only GREEN selects green; every other color, null included, is silver.
                return color == DeviceColor.GREEN ?
                        R.drawable.home_device_nano_plus_green : R.drawable.home_device_nano_plus_silver;
            case NANO:
                // BLUE and CYAN share one blue image. PURPLE has its own image, and everything
                // else is white.
                if (color == DeviceColor.PURPLE) {
                    return R.drawable.home_device_nano_purple;
                } else if (color == DeviceColor.BLUE || color == DeviceColor.CYAN) {
                    return R.drawable.home_device_nano_blue;
                } else {
                    return R.drawable.home_device_nano_white;
                }
            case PRO:
                // For PRO only BLUE differs; all other colors are gray.
                return color == DeviceColor.BLUE ?
                        R.drawable.home_device_pro_blue : R.drawable.home_device_pro_gray;
            case PRO2:
                // PRO2 names BLACK and BLUE, and every other color falls to silver.
                if (color == DeviceColor.BLACK) {
                    return R.drawable.home_device_pro2_black;
                } else if (color == DeviceColor.BLUE) {
                    return R.drawable.home_device_pro2_blue;
                } else {
                    return R.drawable.home_device_pro2_silver;
                }
            case PRO3:
                // PRO3 is the only model here with a GOLDEN image. Colors other than black, blue
                // and golden are gray.
                if (color == DeviceColor.BLACK) {
                    return R.drawable.home_device_pro3_black;
                } else if (color == DeviceColor.BLUE) {
                    return R.drawable.home_device_pro3_blue;
                } else if (color == DeviceColor.GOLDEN) {
                    return R.drawable.home_device_pro3_golden;
                } else {
                    return R.drawable.home_device_pro3_gray;
                }
            default:
                // A model missing from this switch is logged and borrows getSideIcon(3). Every
                // model that getSideIcon handles is also listed here, so getSideIcon has no branch
                // for such a model and returns pic_iflybuds_open_b.
                AppLogger.logWarn("PicFactory", "首页整机图回退：未配置型号 " + type);
                return getSideIcon(3);
        }
    }

    /**
     * 首页电量图
     */
    public static int getHomePowerIcon(int code) {
        // Only the model is read; color is ignored. In each model branch, code 1 gives the left
        // image, 2 the right, and every other value, such as 0 or 6, gives the case image.
        DeviceType type = HeadsetManager.getInstance().getDeviceType2();
        if (type == DeviceType.AIR2) {
            return code == 1 ? R.drawable.home_power_air2_left :
                    (code == 2 ? R.drawable.home_power_air2_right : R.drawable.home_power_air2_case);
        } else if (type == DeviceType.AIR) {
            return code == 1 ? R.drawable.home_power_air_left :
                    (code == 2 ? R.drawable.home_power_air_right : R.drawable.home_power_air_case);
        } else if (type == DeviceType.BUDS2) {
            return code == 1 ? R.drawable.home_power_buds2_left :
                    (code == 2 ? R.drawable.home_power_buds2_right : R.drawable.home_power_buds2_case);
        } else if (type == DeviceType.PRO3 || type == DeviceType.PRO2) {
            return code == 1 ? R.drawable.home_power_pro2_left :
                    (code == 2 ? R.drawable.home_power_pro2_right : R.drawable.home_power_pro2_case);
        } else if (type == DeviceType.PRO || type == DeviceType.NANO || type == DeviceType.NANO_PLUS) {
            return code == 1 ? R.drawable.home_power_pro_left :
                    (code == 2 ? R.drawable.home_power_pro_right : R.drawable.home_power_pro_case);
        } else if (type == DeviceType.BUDS || type == DeviceType.LITE) {
            return code == 1 ? R.drawable.home_power_buds_left :
                    (code == 2 ? R.drawable.home_power_buds_right : R.drawable.home_power_buds_case);
        }
        // A null or unlisted model is logged and passed to getSideIcon with the same code, which
        // handles only 1, 2 and 3. For example, code 4 with a null model returns 0 there, which is
        // not an image id, even though a listed model would show its case image for 4.
        AppLogger.logWarn("PicFactory", "首页电量图回退：未配置型号 " + type);
        return getSideIcon(code);
    }

    /**
     * Reads the stored record from loadSavedHeadset rather than getDeviceType2, so the result
     * follows the saved headset, not the live model. Color is not consulted.
     */
    public static int getIflybudsIcon() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().loadSavedHeadset();
        if (headsetEntity != null) {
            DeviceType type = headsetEntity.getType();
            // Several models share a picture. PRO2 and PRO3 share one; BUDS2, NANO and NANO_PLUS
            // share another; LITE, BUDS and any unlisted type take the lite picture.
            switch (type) {
                case PRO:
                    return R.mipmap.pic_iflybuds_lion;
                case PRO3:
                case PRO2:
                    return R.mipmap.pic_iflybuds_ares;
                case BUDS2:
                case NANO:
                case NANO_PLUS:
                    return R.mipmap.pic_iflybuds_nano;
                case AIR2:
                    return R.mipmap.pic_iflybuds_air2;
                case AIR:
                    return R.mipmap.pic_iflybuds_athena;
                default:
                    return R.mipmap.pic_iflybuds_lite;
            }
        }
        // With no saved headset the lite picture is returned, the same one the switch uses for
        // unlisted types.
        return R.mipmap.pic_iflybuds_lite;
    }

    /**
     * 按型号和颜色取左耳(1)、右耳(2)或充电仓(3)的图，其他 code 返回 0
     */
    public static int getSideIcon(int code) {
        // The code picks the part: 1 is left, 2 right and 3 the case, and any other value returns
        // 0 at the end. Within a part, the model picks a branch and the color picks the image. A
        // model with no branch, null included, never reaches a color switch and gets that part's
        // generic image. For example, code 1 with a null model gives
        // pic_newcon_batteryleft_blackmode.
        DeviceType type = HeadsetManager.getInstance().getDeviceType2();
        DeviceColor color = HeadsetManager.getInstance().getDeviceColor();
        AppLogger.logVerbose("PicFactory", "getLionIcon：" + type + "    颜色:" + color);
        switch (code) {
            case 1:
                // NANO and NANO_PLUS share every side image.
                if (type == DeviceType.NANO || type == DeviceType.NANO_PLUS) {
                    // CYAN and default share one label. Java still tries every named case before
                    // default, so BLUE, STAR, GREEN and PURPLE keep their own images, and only
                    // other colors, CYAN among them, take cyan. This and every nested color switch
                    // needs a non-null color.
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.nano_left_cyan;
                        case BLUE:
                            return R.mipmap.nano_left_blue;
                        case STAR:
                            return R.mipmap.nano_left_star;
                        case GREEN:
                            return R.mipmap.nano_left_green;
                        case PURPLE:
                            return R.mipmap.nano_left_purple;
                    }
                } else if (type == DeviceType.PRO) {
                    // SILVER gets lion_left_w and BLUE its own image. All other colors share
                    // lion_left_g_b.
                    switch (color) {
                        case SILVER:
                            return R.mipmap.lion_left_w;
                        case BLUE:
                            return R.mipmap.lion_left_blue;
                        default:
                            return R.mipmap.lion_left_g_b;
                    }
                } else if (type == DeviceType.BUDS) {
                    // BUDS has one image per side, whatever its color.
                    return R.mipmap.pic_device_left_w;
                } else if (type == DeviceType.AIR) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.athena_left_black;
                        default:
                            return R.mipmap.athena_left_m;
                    }
                } else if (type == DeviceType.PRO2) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ares_left_black;
                        case BLUE:
                            return R.mipmap.ares_left_blue;
                        default:
                            return R.mipmap.ares_left_white;
                    }
                } else if (type == DeviceType.BUDS2) {
                    // default is written before BLACK but fires only when BLACK does not match, so
                    // the order of labels does not change the result.
                    switch (color) {
                        default:
                            return R.mipmap.ic_left_titan_white;
                        case BLACK:
                            return R.mipmap.ic_left_titan_black;
                    }
                } else if (type == DeviceType.PRO3) {
                    // PRO3 names BLACK, GOLDEN and BLUE, and any other color is gray.
                    switch (color) {
                        default:
                            return R.mipmap.ic_pro3_left_gray;
                        case BLACK:
                            return R.mipmap.ic_pro3_left_black;
                        case GOLDEN:
                            return R.mipmap.ic_pro3_left_golden;
                        case BLUE:
                            return R.mipmap.ic_pro3_left_blue;
                    }
                } else if (type == DeviceType.AIR2) {
                    // AIR2 names BLUE, STAR and BLACK, and any other color is gray.
                    switch (color) {
                        default:
                            return R.mipmap.ic_air2_left_gray;
                        case BLUE:
                            return R.mipmap.ic_air2_left_blue;
                        case STAR:
                            return R.mipmap.ic_air2_left_star;
                        case BLACK:
                            return R.mipmap.ic_air2_left_black;
                    }
                }
                // Each branch above returns on every path, so only a model with no branch reaches
                // this fallback.
                return R.mipmap.pic_newcon_batteryleft_blackmode;
            case 2:
                // The right-ear part mirrors the left one, model for model and color for color,
                // with right-named images.
                if (type == DeviceType.NANO || type == DeviceType.NANO_PLUS) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.nano_right_cyan;

                        case BLUE:
                            return R.mipmap.nano_right_blue;
                        case STAR:
                            return R.mipmap.nano_right_star;
                        case GREEN:
                            return R.mipmap.nano_right_green;
                        case PURPLE:
                            return R.mipmap.nano_right_purple;
                    }
                } else if (type == DeviceType.PRO) {
                    switch (color) {
                        case SILVER:
                            return R.mipmap.lion_right_w;
                        case BLUE:
                            return R.mipmap.lion_right_blue;

                        default:
                            return R.mipmap.lion_right_g_b;
                    }
                } else if (type == DeviceType.BUDS) {
                    return R.mipmap.pic_device_right_w;
                } else if (type == DeviceType.AIR) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.athena_right_black;
                        default:
                            return R.mipmap.athena_right_m;
                    }
                } else if (type == DeviceType.PRO2) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ares_right_black;
                        case BLUE:
                            return R.mipmap.ares_right_blue;
                        default:
                            return R.mipmap.ares_right_white;
                    }
                } else if (type == DeviceType.BUDS2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_right_titan_white;
                        case BLACK:
                            return R.mipmap.ic_right_titan_black;
                    }
                } else if (type == DeviceType.PRO3) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_pro3_right_gray;
                        case BLACK:
                            return R.mipmap.ic_pro3_right_black;
                        case GOLDEN:
                            return R.mipmap.ic_pro3_right_golden;
                        case BLUE:
                            return R.mipmap.ic_pro3_right_blue;
                    }
                } else if (type == DeviceType.AIR2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_air2_right_gray;
                        case BLUE:
                            return R.mipmap.ic_air2_right_blue;
                        case STAR:
                            return R.mipmap.ic_air2_right_star;
                        case BLACK:
                            return R.mipmap.ic_air2_right_black;
                    }
                }
                // This is the right-side fallback for a null or unlisted model.
                return R.mipmap.pic_newcon_batteryright_blackmode;
            case 3:
                // The case part keeps the same model and color split. The differences are that PRO
                // maps SILVER to lion_case_s and others to lion_case_b, and BUDS uses
                // pic_iflybuds_open_w.
                if (type == DeviceType.NANO || type == DeviceType.NANO_PLUS) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.nano_case_cyan;

                        case BLUE:
                            return R.mipmap.nano_case_blue;
                        case STAR:
                            return R.mipmap.nano_case_star;
                        case GREEN:
                            return R.mipmap.nano_case_green;
                        case PURPLE:
                            return R.mipmap.nano_case_purple;
                    }
                } else if (type == DeviceType.PRO) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.lion_case_blue;
                        case SILVER:
                            return R.mipmap.lion_case_s;
                        default:
                            return R.mipmap.lion_case_b;
                    }
                } else if (type == DeviceType.BUDS) {
                    return R.mipmap.pic_iflybuds_open_w;
                } else if (type == DeviceType.AIR) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.athena_case_black;
                        default:
                            return R.mipmap.athena_case_m;
                    }
                } else if (type == DeviceType.PRO2) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ares_case_black;
                        case BLUE:
                            return R.mipmap.ares_case_blue;
                        default:
                            return R.mipmap.ares_case_white;
                    }
                } else if (type == DeviceType.BUDS2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_case_titan_white;
                        case BLACK:
                            return R.mipmap.ic_case_titan_black;
                    }
                } else if (type == DeviceType.PRO3) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_pro3_case_gray;
                        case BLACK:
                            return R.mipmap.ic_pro3_case_black;
                        case GOLDEN:
                            return R.mipmap.ic_pro3_case_golden;
                        case BLUE:
                            return R.mipmap.ic_pro3_case_blue;
                    }
                } else if (type == DeviceType.AIR2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_air2_case_gray;
                        case BLUE:
                            return R.mipmap.ic_air2_case_blue;
                        case STAR:
                            return R.mipmap.ic_air2_case_star;
                        case BLACK:
                            return R.mipmap.ic_air2_case_black;
                    }
                }
                // This is the case fallback for a null or unlisted model, and the image
                // getHomeDeviceIcon ends up with when the model is null.
                return R.mipmap.pic_iflybuds_open_b;
        }
        // Only codes other than 1, 2 and 3 get here, because those three branches always return. 0
        // is not a resource id, so such a code yields no image.
        return 0;
    }

    /**
     * 充电仓的开盖默认图
     */
    public static int getOpenPowerIcon() {
        // Unlike getSideIcon, this switches on the model itself instead of comparing it, so the
        // model must be non-null. Color is compared inside each branch.
        DeviceType type = HeadsetManager.getInstance().getDeviceType2();
        DeviceColor color = HeadsetManager.getInstance().getDeviceColor();
        switch (type) {
            // For AIR only BLACK picks the dark image; other colors get light.
            case AIR:
                switch (color) {
                    case BLACK:
                        return R.mipmap.ic_open_power_air_dark;
                    default:
                        return R.mipmap.ic_open_power_air_light;
                }
            case LITE:
            // LITE and BUDS share the plain ic_open_power image, as does any model the final
            // default catches.
            case BUDS:
                return R.mipmap.ic_open_power;
            case AIR2:
                // AIR2 names BLUE, STAR and BLACK, with gray for the rest.
                switch (color) {
                    case BLUE:
                        return R.mipmap.ic_open_power_air2_blue;
                    case STAR:
                        return R.mipmap.ic_open_power_air2_star;
                    case BLACK:
                        return R.mipmap.ic_open_power_air2_black;
                    default:
                        return R.mipmap.ic_open_power_air2_gray;
                }
            case BUDS2:
                // BUDS2 is black for BLACK and white for every other color.
                switch (color) {
                    case BLACK:
                        return R.mipmap.ic_open_power_titan_black;
                    default:
                        return R.mipmap.ic_open_power_titan_white;
                }
            case PRO:
                // SILVER and default share the lion image; only BLUE differs.
                switch (color) {

                    case SILVER:
                    default:
                        return R.mipmap.ic_open_power_lion;
                    case BLUE:
                        return R.mipmap.ic_open_power_lion_blue;
                }
            case PRO2:
                // PRO2 defaults to white, with BLUE and BLACK named.
                switch (color) {
                    default:
                        return R.mipmap.ic_open_power_ares_white;
                    case BLUE:
                        return R.mipmap.ic_open_power_ares_blue;
                    case BLACK:
                        return R.mipmap.ic_open_power_ares_black;
                }
            case PRO3:
                // PRO3 names BLUE, BLACK and GOLDEN, with gray for the rest.
                switch (color) {
                    case BLUE:
                        return R.mipmap.ic_open_power_pro3_blue;
                    case BLACK:
                        return R.mipmap.ic_open_power_pro3_black;
                    case GOLDEN:
                        return R.mipmap.ic_open_power_pro3_golden;
                    default:
                        return R.mipmap.ic_open_power_pro3_gray;
                }
            case NANO_PLUS:
            case NANO:
                // NANO and NANO_PLUS share this set. CYAN has no label, so it takes the default
                // cyan image, and PURPLE maps to ic_open_power_nano_pue.
                switch (color) {
                    case BLUE:
                        return R.mipmap.ic_open_power_nano_blue;
                    case STAR:
                        return R.mipmap.ic_open_power_nano_star;
                    case GREEN:
                        return R.mipmap.ic_open_power_nano_green;
                    case PURPLE:
                        return R.mipmap.ic_open_power_nano_pue;
                    default:
                        return R.mipmap.ic_open_power_nano_cyan;
                }
            default:
                return R.mipmap.ic_open_power;
        }
    }

    /**
     * 电量面板中的耳机图
     */
    public static int getPowerIcon(int code) {
        // Returns the earbud picture for the battery panel. In every model the code is split five
        // ways: 3 is the case, 1 left, 2 right, 6 the _n_ image, and any other value the _lr_
        // image. Color then picks a variant where the model has more than one.
        DeviceType deviceType = HeadsetManager.getInstance().getDeviceType2();
        DeviceColor color = HeadsetManager.getInstance().getDeviceColor();
        AppLogger.logVerbose("PicFactory", "getPowerIcon2：" + deviceType);
        // Every listed model returns on all paths, so only a model without a case here, such as
        // BUDS, reaches the generic _01 images after the switch. The switch itself needs a
        // non-null model.
        switch (deviceType) {
            case LITE:
                //不区分颜色
                if (code == 3) {
                    return R.mipmap.ic_headset_c_02;
                } else if (code == 1) {
                    return R.mipmap.ic_headset_l_02;
                } else if (code == 2) {
                    return R.mipmap.ic_headset_r_02;
                } else if (code == 6) {
                    return R.mipmap.ic_headset_n_02;
                } else {
                    return R.mipmap.ic_headset_lr_02;
                }
            case BUDS2:
                // BUDS2 shows white for every color except BLACK, in all five parts.
                if (code == 3) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_c_07_white;
                        case BLACK:
                            return R.mipmap.ic_headset_c_07_black;
                    }
                } else if (code == 1) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_l_07_white;
                        case BLACK:
                            return R.mipmap.ic_headset_l_07_black;
                    }

                } else if (code == 2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_r_07_white;
                        case BLACK:
                            return R.mipmap.ic_headset_r_07_black;
                    }

                } else if (code == 6) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_n_07_white;
                        case BLACK:
                            return R.mipmap.ic_headset_n_07_black;
                    }

                } else {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_lr_07_white;
                        case BLACK:
                            return R.mipmap.ic_headset_lr_07_black;
                    }
                }
            case NANO_PLUS:
            case NANO:
                // This branch mixes two image series. BLUE, STAR and PURPLE use _05 images, while
                // GREEN and every other color, CYAN included, use _06 images. For example, a cyan
                // NANO with code 1 gives ic_headset_l_06_gray.
                if (code == 3) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.ic_headset_c_06_gray;
                        case BLUE:
                            return R.mipmap.ic_headset_c_05_blue;
                        case STAR:
                            return R.mipmap.ic_headset_c_05_star;
                        case GREEN:
                            return R.mipmap.ic_headset_c_06_green;
                        case PURPLE:
                            return R.mipmap.ic_headset_c_05_purple;
                    }
                } else if (code == 1) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.ic_headset_l_06_gray;
                        case BLUE:
                            return R.mipmap.ic_headset_l_05_blue;
                        case STAR:
                            return R.mipmap.ic_headset_l_05_star;
                        case GREEN:
                            return R.mipmap.ic_headset_l_06_green;
                        case PURPLE:
                            return R.mipmap.ic_headset_l_05_purple;
                    }
                } else if (code == 2) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.ic_headset_r_06_gray;
                        case BLUE:
                            return R.mipmap.ic_headset_r_05_blue;
                        case STAR:
                            return R.mipmap.ic_headset_r_05_star;
                        case GREEN:
                            return R.mipmap.ic_headset_r_06_green;
                        case PURPLE:
                            return R.mipmap.ic_headset_r_05_purple;
                    }
                } else if (code == 6) {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.ic_headset_n_06_gray;
                        case BLUE:
                            return R.mipmap.ic_headset_n_05_blue;
                        case STAR:
                            return R.mipmap.ic_headset_n_05_star;
                        case GREEN:
                            return R.mipmap.ic_headset_n_06_green;
                        case PURPLE:
                            return R.mipmap.ic_headset_n_05_purple;
                    }
                } else {
                    switch (color) {
                        case CYAN:
                        default:
                            return R.mipmap.ic_headset_lr_06_gray;
                        case BLUE:
                            return R.mipmap.ic_headset_lr_05_blue;
                        case STAR:
                            return R.mipmap.ic_headset_lr_05_star;
                        case GREEN:
                            return R.mipmap.ic_headset_lr_06_green;
                        case PURPLE:
                            return R.mipmap.ic_headset_lr_05_purple;
                    }
                }
            case PRO:
                // For PRO only BLUE gets blue images; all other colors are gray.
                if (code == 3) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_c_03_blue;
                        default:
                            return R.mipmap.ic_headset_c_03_gray;
                    }

                } else if (code == 1) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_l_03_blue;
                        default:
                            return R.mipmap.ic_headset_l_03_gray;
                    }

                } else if (code == 2) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_r_03_blue;
                        default:
                            return R.mipmap.ic_headset_r_03_gray;
                    }
                } else if (code == 6) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_n_03_blue;
                        default:
                            return R.mipmap.ic_headset_n_03_gray;
                    }

                } else {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_lr_03_blue;
                        default:
                            return R.mipmap.ic_headset_lr_03_gray;
                    }

                }
            case AIR:
                // For AIR only BLACK differs; other colors are white.
                if (code == 3) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ic_headset_c_04_black;
                        default:
                            return R.mipmap.ic_headset_c_04_white;
                    }
                } else if (code == 1) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ic_headset_l_04_black;
                        default:
                            return R.mipmap.ic_headset_l_04_white;
                    }
                } else if (code == 2) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ic_headset_r_04_black;
                        default:
                            return R.mipmap.ic_headset_r_04_white;
                    }
                } else if (code == 6) {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ic_headset_n_04_black;
                        default:
                            return R.mipmap.ic_headset_n_04_white;
                    }
                } else {
                    switch (color) {
                        case BLACK:
                            return R.mipmap.ic_headset_lr_04_black;
                        default:
                            return R.mipmap.ic_headset_lr_04_white;
                    }
                }
            case AIR2:
                // AIR2 uses the e08 series, naming BLUE, STAR and BLACK, with gray for everything
                // else.
                if (code == 3) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_c_e08_blue;
                        case STAR:
                            return R.mipmap.ic_headset_c_e08_star;
                        case BLACK:
                            return R.mipmap.ic_headset_c_e08_black;
                        default:
                            return R.mipmap.ic_headset_c_e08_gray;
                    }
                } else if (code == 1) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_l_e08_blue;
                        case STAR:
                            return R.mipmap.ic_headset_l_e08_star;
                        case BLACK:
                            return R.mipmap.ic_headset_l_e08_black;
                        default:
                            return R.mipmap.ic_headset_l_e08_gray;
                    }
                } else if (code == 2) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_r_e08_blue;
                        case STAR:
                            return R.mipmap.ic_headset_r_e08_star;
                        case BLACK:
                            return R.mipmap.ic_headset_r_e08_black;
                        default:
                            return R.mipmap.ic_headset_r_e08_gray;
                    }
                } else if (code == 6) {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_n_e08_blue;
                        case STAR:
                            return R.mipmap.ic_headset_n_e08_star;
                        case BLACK:
                            return R.mipmap.ic_headset_n_e08_black;
                        default:
                            return R.mipmap.ic_headset_n_e08_gray;
                    }
                } else {
                    switch (color) {
                        case BLUE:
                            return R.mipmap.ic_headset_lr_e08_blue;
                        case STAR:
                            return R.mipmap.ic_headset_lr_e08_star;
                        case BLACK:
                            return R.mipmap.ic_headset_lr_e08_black;
                        default:
                            return R.mipmap.ic_headset_lr_e08_gray;
                    }
                }
            case PRO2:
                // PRO2 uses the 08 series with white as the default, and BLACK and BLUE named.
                if (code == 3) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_c_08_white;
                        case BLACK:
                            return R.mipmap.ic_headset_c_08_black;
                        case BLUE:
                            return R.mipmap.ic_headset_c_08_blue;
                    }
                } else if (code == 1) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_l_08_white;
                        case BLACK:
                            return R.mipmap.ic_headset_l_08_black;
                        case BLUE:
                            return R.mipmap.ic_headset_l_08_blue;
                    }
                } else if (code == 2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_r_08_white;
                        case BLACK:
                            return R.mipmap.ic_headset_r_08_black;
                        case BLUE:
                            return R.mipmap.ic_headset_r_08_blue;
                    }
                } else if (code == 6) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_n_08_white;
                        case BLACK:
                            return R.mipmap.ic_headset_n_08_black;
                        case BLUE:
                            return R.mipmap.ic_headset_n_08_blue;
                    }
                } else {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_lr_08_white;
                        case BLACK:
                            return R.mipmap.ic_headset_lr_08_black;
                        case BLUE:
                            return R.mipmap.ic_headset_lr_08_blue;
                    }
                }
            case PRO3:
                // PRO3 uses the 09 series with gray as the default, and BLACK, GOLDEN and BLUE
                // named.
                if (code == 3) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_c_09_gray;
                        case BLACK:
                            return R.mipmap.ic_headset_c_09_black;
                        case GOLDEN:
                            return R.mipmap.ic_headset_c_09_golden;
                        case BLUE:
                            return R.mipmap.ic_headset_c_09_blue;
                    }
                } else if (code == 1) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_l_09_gray;
                        case BLACK:
                            return R.mipmap.ic_headset_l_09_black;
                        case GOLDEN:
                            return R.mipmap.ic_headset_l_09_golden;
                        case BLUE:
                            return R.mipmap.ic_headset_l_09_blue;
                    }
                } else if (code == 2) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_r_09_gray;
                        case BLACK:
                            return R.mipmap.ic_headset_r_09_black;
                        case GOLDEN:
                            return R.mipmap.ic_headset_r_09_golden;
                        case BLUE:
                            return R.mipmap.ic_headset_r_09_blue;
                    }
                } else if (code == 6) {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_n_09_gray;
                        case BLACK:
                            return R.mipmap.ic_headset_n_09_black;
                        case GOLDEN:
                            return R.mipmap.ic_headset_n_09_golden;
                        case BLUE:
                            return R.mipmap.ic_headset_n_09_blue;
                    }
                } else {
                    switch (color) {
                        default:
                            return R.mipmap.ic_headset_lr_09_gray;
                        case BLACK:
                            return R.mipmap.ic_headset_lr_09_black;
                        case GOLDEN:
                            return R.mipmap.ic_headset_lr_09_golden;
                        case BLUE:
                            return R.mipmap.ic_headset_lr_09_blue;
                    }
                }
        }
        // These are the generic _01 images, with the same five-way code split as the model
        // branches.
        if (code == 3) {
            return R.mipmap.ic_headset_c_01;
        } else if (code == 1) {
            return R.mipmap.ic_headset_l_01;
        } else if (code == 2) {
            return R.mipmap.ic_headset_r_01;
        } else if (code == 6) {
            return R.mipmap.ic_headset_n_01;
        } else {
            return R.mipmap.ic_headset_lr_01;
        }
    }

    /**
     * 耳机电量图
     */
    public static int getPowerIconCircle(int type) {
        // Here the parameter is a position code, not a model: 3 is the case, 1 left, 2 right, and
        // anything else the combined left-right image. Only the model from HeadsetManager picks
        // the image family; color is never read.
        DeviceType deviceType = HeadsetManager.getInstance().getDeviceType2();
        AppLogger.logVerbose("PicFactory", "getPowerIconCircle：" + deviceType);
        switch (deviceType) {
            // LITE and BUDS share the unsuffixed family.
            case LITE:
            case BUDS:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle;
                }
            // PRO, NANO and NANO_PLUS share the lion-suffixed family.
            case PRO:
            case NANO_PLUS:
            case NANO:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_lion;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_lion;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_lion;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_lion;
                }
            // AIR and AIR2 have separate families.
            case AIR:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_air;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_air;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_air;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_air;
                }
            case AIR2:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_air2;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_air2;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_air2;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_air2;
                }
            // PRO2 uses the ares family.
            case PRO2:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_ares;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_ares;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_ares;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_ares;
                }
            // BUDS2 uses the titan family.
            case BUDS2:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_titan;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_titan;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_titan;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_titan;
                }
            // PRO3 has no family of its own and shares the default branch, which returns the same
            // ares images as PRO2; any unlisted model gets them too.
            case PRO3:
            default:
                if (type == 3) {
                    return R.mipmap.ic_case_small_with_circle_ares;
                } else if (type == 1) {
                    return R.mipmap.ic_left_small_with_circle_ares;
                } else if (type == 2) {
                    return R.mipmap.ic_right_small_with_circle_ares;
                } else {
                    return R.mipmap.ic_left_right_small_with_circle_ares;
                }
        }
    }

    /**
     * Maps a numeric code straight to a case image without reading HeadsetManager. Codes 1 to 9
     * and 6908 each have an image, and any other value, such as 0 or 10, gives device_unknow.
     */
    public static int getIconByCode(int code) {
        switch (code) {
            case 1:
                return R.mipmap.pic_iflybuds_open_w;
            case 2:
                return R.mipmap.pic_iflybuds_open_b;
            case 3:
                return R.mipmap.lion_case_b;
            case 4:
                return R.mipmap.athena_case_m;
            case 5:
                return R.mipmap.nano_case_cyan;
            case 6:
                // Codes 5 and 6 both reach nano case images, cyan and star respectively.
                return R.mipmap.nano_case_star;
            case 7:
                return R.mipmap.ic_case_titan_black;
            case 8:
                return R.mipmap.ares_case_black;
            case 9:
                return R.mipmap.ic_pro3_case_gray;
            // 6908 lies outside the 1-to-9 run but is matched exactly like them, so a nearby value
            // such as 6907 falls to the unknown image.
            case 6908:
                return R.mipmap.ic_air2_case_gray;
            default:
                return R.mipmap.device_unknow;
        }
    }

    /**
     * Picks a tip image from a code with no model or color lookup, so every model sees the same
     * lion-named set. Code 4 gives the _all_ image, 1 the _l_ image and 2 the _r_ image.
     */
    public static int getChargingBinTipIcon(int code) {
        if (code == 4) {
            return R.mipmap.ic_update_into_charging_bin_tip_all_lion;
        } else if (code == 1) {
            return R.mipmap.ic_update_into_charging_bin_tip_l_lion;
        } else if (code == 2) {
            return R.mipmap.ic_update_into_charging_bin_tip_r_lion;
        }
        // Every other code, including 3 and 0, gets the close-range tip image.
        return R.mipmap.ic_update_close_range_tip_lion;
    }

}
