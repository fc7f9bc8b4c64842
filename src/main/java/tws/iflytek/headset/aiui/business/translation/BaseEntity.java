package tws.iflytek.headset.aiui.business.translation;

/**
 * A result entity that carries the session id (sid) of the request it answers.
 */
public abstract class BaseEntity {
    public abstract String getSid();

    public abstract void setSid(String sid);
}
