package tws.iflytek.headset.detail.ai.decode.entity;

/**
 * An entry of the AI chat history list: a date title or a chat. It holds no value of its own, so
 * two entries of one kind compare by their own fields.
 */
public abstract class DorleLixHistoryEntity {
    protected boolean canEqual(Object other) {
        return other instanceof DorleLixHistoryEntity;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof DorleLixHistoryEntity && ((DorleLixHistoryEntity) o).canEqual(this));
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
