package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

/**
 * Holds one empty subclass per gesture slot. The subclasses add no code. Each gives a distinct
 * type, so an attribute-to-class map can route every slot to its own class while all of them share
 * AthenaTouchBean.decode. They must stay static with a no-argument constructor, because AttrGroup
 * creates them with newInstance.
 */
@Keep
public class AthenaTouchAttrBean {

    /**
     * double and long press right
     */
    public static class DoubleAndLongRightBean extends AthenaTouchBean {

    }

    /**
     * double and long press left
     */
    public static class DoubleAndLongLeftBean extends AthenaTouchBean {

    }

    /**
     * swipe right
     */
    public static class SwipeRightBean extends AthenaTouchBean {

    }

    /**
     * swipe left
     */
    public static class SwipeLeftBean extends AthenaTouchBean {

    }

    /**
     * double tap on call right
     */
    public static class DoubleCallRightBean extends AthenaTouchBean {

    }

    /**
     * single tap on call right
     */
    public static class SingleCallRightBean extends AthenaTouchBean {

    }

    /**
     * double tap on call left
     */
    public static class DoubleCallLeftBean extends AthenaTouchBean {

    }

    /**
     * single tap on call left
     */
    public static class SingleCallLeftBean extends AthenaTouchBean {

    }

    /**
     * triple tap on call right
     */
    public static class TripCallRightBean extends AthenaTouchBean {

    }

    /**
     * triple tap on call left
     */
    public static class TripCallLeftBean extends AthenaTouchBean {

    }

    /**
     * single tap on music right
     */
    public static class SingleRightBean extends AthenaTouchBean {

    }

    /**
     * single tap on music left
     */
    public static class SingleLeftBean extends AthenaTouchBean {

    }

    /**
     * long press on call right
     */
    public static class CallLongRightBean extends AthenaTouchBean {

    }

    /**
     * long press on call left
     */
    public static class CallLongLeftBean extends AthenaTouchBean {

    }

    /**
     * long press on music right
     */
    public static class LongRightBean extends AthenaTouchBean {

    }

    /**
     * long press on music left
     */
    public static class LongLeftBean extends AthenaTouchBean {

    }

    /**
     * triple tap on music right
     */
    public static class ThirdRightBean extends AthenaTouchBean {

    }

    /**
     * triple tap on music left
     */
    public static class ThirdLeftBean extends AthenaTouchBean {
    }

    /**
     * double tap on music right
     */
    public static class DoubleRightBean extends AthenaTouchBean {

    }

    /**
     * double tap on music left
     */
    public static class DoubleLeftBean extends AthenaTouchBean{

    }
}
