package tws.iflytek.headset.detail.ai;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;

@Builder
@Data
@AllArgsConstructor
public class SummaryToDoEvaluateResponse implements Serializable {
    private ChatGptEntity summary;
    private ChatGptEntity todo;
}
