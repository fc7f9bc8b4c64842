package tws.iflytek.headset.telephone.appellation.entity;

/**
 * One contact alias (称呼) as the server's alias list returns it.
 */
public class AppellationEntity {
    public String id;
    public String name;
    public String nickname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
