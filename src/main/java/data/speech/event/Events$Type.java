package data.speech.event;

import com.google.protobuf.Internal;

/**
 * EventType 事件
 *
 * Protobuf enum {@code Events.Type}
 */
public enum Events$Type
    implements Internal.EnumLite {
  /**
   * <code>None = 0;</code>
   */
  None(0),
  /**
   * <pre>上行 连接事件</pre>
   *
   * <code>StartConnection = 1;</code>
   */
  StartConnection(1),
  /**
   * <code>FinishConnection = 2;</code>
   */
  FinishConnection(2),
  /**
   * <pre>下行 连接事件</pre>
   *
   * <code>ConnectionStarted = 50;</code>
   */
  ConnectionStarted(50),
  /**
   * <code>ConnectionFailed = 51;</code>
   */
  ConnectionFailed(51),
  /**
   * <code>ConnectionFinished = 52;</code>
   */
  ConnectionFinished(52),
  /**
   * <pre>上行 Session事件</pre>
   *
   * <code>StartSession = 100;</code>
   */
  StartSession(100),
  /**
   * <code>CancelSession = 101;</code>
   */
  CancelSession(101),
  /**
   * <code>FinishSession = 102;</code>
   */
  FinishSession(102),
  /**
   * <pre>下行 Session 事件</pre>
   *
   * <code>SessionStarted = 150;</code>
   */
  SessionStarted(150),
  /**
   * <code>SessionCanceled = 151;</code>
   */
  SessionCanceled(151),
  /**
   * <code>SessionFinished = 152;</code>
   */
  SessionFinished(152),
  /**
   * <code>SessionFailed = 153;</code>
   */
  SessionFailed(153),
  /**
   * <code>UsageResponse = 154;</code>
   */
  UsageResponse(154),
  /**
   * <pre>上行 Client 请求事件</pre>
   *
   * <code>TaskRequest = 200;</code>
   */
  TaskRequest(200),
  /**
   * <code>UpdateConfig = 201;</code>
   */
  UpdateConfig(201),
  /**
   * <code>ImageRequest = 202;</code>
   */
  ImageRequest(202),
  /**
   * <pre>下行 闲时打扰</pre>
   *
   * <code>AudioMuted = 250;</code>
   */
  AudioMuted(250),
  /**
   * <pre>下行 SayHello</pre>
   *
   * <code>SayHello = 300;</code>
   */
  SayHello(300),
  /**
   * <pre>下行 TTS</pre>
   *
   * <code>TTSSentenceStart = 350;</code>
   */
  TTSSentenceStart(350),
  /**
   * <code>TTSSentenceEnd = 351;</code>
   */
  TTSSentenceEnd(351),
  /**
   * <code>TTSResponse = 352;</code>
   */
  TTSResponse(352),
  /**
   * <code>TTSEnded = 359;</code>
   */
  TTSEnded(359),
  /**
   * <pre>下行 Dialog
   *下行双工和播客
   * </pre>
   *
   * <code>PodcastRoundStart = 360;</code>
   */
  PodcastRoundStart(360),
  /**
   * <code>PodcastRoundResponse = 361;</code>
   */
  PodcastRoundResponse(361),
  /**
   * <code>PodcastRoundEnd = 362;</code>
   */
  PodcastRoundEnd(362),
  /**
   * <pre>下行 ASR</pre>
   *
   * <code>ASRInfo = 450;</code>
   */
  ASRInfo(450),
  /**
   * <code>ASRResponse = 451;</code>
   */
  ASRResponse(451),
  /**
   * <code>ASREnded = 459;</code>
   */
  ASREnded(459),
  /**
   * <pre>下行 Chat</pre>
   *
   * <code>ChatTTSText = 500;</code>
   */
  ChatTTSText(500),
  /**
   * <code>ChatTextQuery = 501;</code>
   */
  ChatTextQuery(501),
  /**
   * <code>ChatResponse = 550;</code>
   */
  ChatResponse(550),
  /**
   * <code>ChimeInStart = 551;</code>
   */
  ChimeInStart(551),
  /**
   * <code>ChimeInEnd = 552;</code>
   */
  ChimeInEnd(552),
  /**
   * <code>ChatEnded = 559;</code>
   */
  ChatEnded(559),
  /**
   * <pre>下行 THINK</pre>
   *
   * <code>ThinkStart = 560;</code>
   */
  ThinkStart(560),
  /**
   * <code>ThinkResponse = 561;</code>
   */
  ThinkResponse(561),
  /**
   * <code>ThinkEnd = 562;</code>
   */
  ThinkEnd(562),
  /**
   * <code>ToolOutput = 563;</code>
   */
  ToolOutput(563),
  /**
   * <pre>下行 FCRESPONSE</pre>
   *
   * <code>FCResponseStart = 564;</code>
   */
  FCResponseStart(564),
  /**
   * <code>FCResponse = 565;</code>
   */
  FCResponse(565),
  /**
   * <code>FCResponseEnd = 566;</code>
   */
  FCResponseEnd(566),
  /**
   * <pre>下行 Subtitle</pre>
   *
   * <code>SourceSubtitleStart = 650;</code>
   */
  SourceSubtitleStart(650),
  /**
   * <code>SourceSubtitleResponse = 651;</code>
   */
  SourceSubtitleResponse(651),
  /**
   * <code>SourceSubtitleEnd = 652;</code>
   */
  SourceSubtitleEnd(652),
  /**
   * <code>TranslationSubtitleStart = 653;</code>
   */
  TranslationSubtitleStart(653),
  /**
   * <code>TranslationSubtitleResponse = 654;</code>
   */
  TranslationSubtitleResponse(654),
  /**
   * <code>TranslationSubtitleEnd = 655;</code>
   */
  TranslationSubtitleEnd(655),
  /**
   * UNRECOGNIZED holds -1, a number that forNumber maps to null, so it can never be produced from
   * a number. getNumber throws for it. The aliases below (StartTask, ChargeData and others) are
   * plain static fields that point at existing constants. They are not extra constants, so
   * values() and name() never show them.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>StartTask = 1;</code>
   */
  public static final Events$Type StartTask = StartConnection;
  /**
   * <code>FinishTask = 2;</code>
   */
  public static final Events$Type FinishTask = FinishConnection;
  /**
   * <code>TaskStarted = 50;</code>
   */
  public static final Events$Type TaskStarted = ConnectionStarted;
  /**
   * <code>TaskFailed = 51;</code>
   */
  public static final Events$Type TaskFailed = ConnectionFailed;
  /**
   * <code>TaskFinished = 52;</code>
   */
  public static final Events$Type TaskFinished = ConnectionFinished;
  /**
   * <code>ChargeData = 154;</code>
   */
  public static final Events$Type ChargeData = UsageResponse;
  /**
   * <code>None = 0;</code>
   */
  public static final int None_VALUE = 0;
  /**
   * <pre>上行 连接事件</pre>
   *
   * <code>StartConnection = 1;</code>
   */
  public static final int StartConnection_VALUE = 1;
  /**
   * <code>StartTask = 1;</code>
   */
  public static final int StartTask_VALUE = 1;
  /**
   * <code>FinishConnection = 2;</code>
   */
  public static final int FinishConnection_VALUE = 2;
  /**
   * <code>FinishTask = 2;</code>
   */
  public static final int FinishTask_VALUE = 2;
  /**
   * <pre>下行 连接事件</pre>
   *
   * <code>ConnectionStarted = 50;</code>
   */
  public static final int ConnectionStarted_VALUE = 50;
  /**
   * <code>TaskStarted = 50;</code>
   */
  public static final int TaskStarted_VALUE = 50;
  /**
   * <code>ConnectionFailed = 51;</code>
   */
  public static final int ConnectionFailed_VALUE = 51;
  /**
   * <code>TaskFailed = 51;</code>
   */
  public static final int TaskFailed_VALUE = 51;
  /**
   * <code>ConnectionFinished = 52;</code>
   */
  public static final int ConnectionFinished_VALUE = 52;
  /**
   * <code>TaskFinished = 52;</code>
   */
  public static final int TaskFinished_VALUE = 52;
  /**
   * <pre>上行 Session事件</pre>
   *
   * <code>StartSession = 100;</code>
   */
  public static final int StartSession_VALUE = 100;
  /**
   * <code>CancelSession = 101;</code>
   */
  public static final int CancelSession_VALUE = 101;
  /**
   * <code>FinishSession = 102;</code>
   */
  public static final int FinishSession_VALUE = 102;
  /**
   * <pre>下行 Session 事件</pre>
   *
   * <code>SessionStarted = 150;</code>
   */
  public static final int SessionStarted_VALUE = 150;
  /**
   * <code>SessionCanceled = 151;</code>
   */
  public static final int SessionCanceled_VALUE = 151;
  /**
   * <code>SessionFinished = 152;</code>
   */
  public static final int SessionFinished_VALUE = 152;
  /**
   * <code>SessionFailed = 153;</code>
   */
  public static final int SessionFailed_VALUE = 153;
  /**
   * <code>UsageResponse = 154;</code>
   */
  public static final int UsageResponse_VALUE = 154;
  /**
   * <code>ChargeData = 154;</code>
   */
  public static final int ChargeData_VALUE = 154;
  /**
   * <pre>上行 Client 请求事件</pre>
   *
   * <code>TaskRequest = 200;</code>
   */
  public static final int TaskRequest_VALUE = 200;
  /**
   * <code>UpdateConfig = 201;</code>
   */
  public static final int UpdateConfig_VALUE = 201;
  /**
   * <code>ImageRequest = 202;</code>
   */
  public static final int ImageRequest_VALUE = 202;
  /**
   * <pre>下行 闲时打扰</pre>
   *
   * <code>AudioMuted = 250;</code>
   */
  public static final int AudioMuted_VALUE = 250;
  /**
   * <pre>下行 SayHello</pre>
   *
   * <code>SayHello = 300;</code>
   */
  public static final int SayHello_VALUE = 300;
  /**
   * <pre>下行 TTS</pre>
   *
   * <code>TTSSentenceStart = 350;</code>
   */
  public static final int TTSSentenceStart_VALUE = 350;
  /**
   * <code>TTSSentenceEnd = 351;</code>
   */
  public static final int TTSSentenceEnd_VALUE = 351;
  /**
   * <code>TTSResponse = 352;</code>
   */
  public static final int TTSResponse_VALUE = 352;
  /**
   * <code>TTSEnded = 359;</code>
   */
  public static final int TTSEnded_VALUE = 359;
  /**
   * <pre>下行 Dialog
   *下行双工和播客
   * </pre>
   *
   * <code>PodcastRoundStart = 360;</code>
   */
  public static final int PodcastRoundStart_VALUE = 360;
  /**
   * <code>PodcastRoundResponse = 361;</code>
   */
  public static final int PodcastRoundResponse_VALUE = 361;
  /**
   * <code>PodcastRoundEnd = 362;</code>
   */
  public static final int PodcastRoundEnd_VALUE = 362;
  /**
   * <pre>下行 ASR</pre>
   *
   * <code>ASRInfo = 450;</code>
   */
  public static final int ASRInfo_VALUE = 450;
  /**
   * <code>ASRResponse = 451;</code>
   */
  public static final int ASRResponse_VALUE = 451;
  /**
   * <code>ASREnded = 459;</code>
   */
  public static final int ASREnded_VALUE = 459;
  /**
   * <pre>下行 Chat</pre>
   *
   * <code>ChatTTSText = 500;</code>
   */
  public static final int ChatTTSText_VALUE = 500;
  /**
   * <code>ChatTextQuery = 501;</code>
   */
  public static final int ChatTextQuery_VALUE = 501;
  /**
   * <code>ChatResponse = 550;</code>
   */
  public static final int ChatResponse_VALUE = 550;
  /**
   * <code>ChimeInStart = 551;</code>
   */
  public static final int ChimeInStart_VALUE = 551;
  /**
   * <code>ChimeInEnd = 552;</code>
   */
  public static final int ChimeInEnd_VALUE = 552;
  /**
   * <code>ChatEnded = 559;</code>
   */
  public static final int ChatEnded_VALUE = 559;
  /**
   * <pre>下行 THINK</pre>
   *
   * <code>ThinkStart = 560;</code>
   */
  public static final int ThinkStart_VALUE = 560;
  /**
   * <code>ThinkResponse = 561;</code>
   */
  public static final int ThinkResponse_VALUE = 561;
  /**
   * <code>ThinkEnd = 562;</code>
   */
  public static final int ThinkEnd_VALUE = 562;
  /**
   * <code>ToolOutput = 563;</code>
   */
  public static final int ToolOutput_VALUE = 563;
  /**
   * <pre>下行 FCRESPONSE</pre>
   *
   * <code>FCResponseStart = 564;</code>
   */
  public static final int FCResponseStart_VALUE = 564;
  /**
   * <code>FCResponse = 565;</code>
   */
  public static final int FCResponse_VALUE = 565;
  /**
   * <code>FCResponseEnd = 566;</code>
   */
  public static final int FCResponseEnd_VALUE = 566;
  /**
   * <pre>下行 Subtitle</pre>
   *
   * <code>SourceSubtitleStart = 650;</code>
   */
  public static final int SourceSubtitleStart_VALUE = 650;
  /**
   * <code>SourceSubtitleResponse = 651;</code>
   */
  public static final int SourceSubtitleResponse_VALUE = 651;
  /**
   * <code>SourceSubtitleEnd = 652;</code>
   */
  public static final int SourceSubtitleEnd_VALUE = 652;
  /**
   * <code>TranslationSubtitleStart = 653;</code>
   */
  public static final int TranslationSubtitleStart_VALUE = 653;
  /**
   * <code>TranslationSubtitleResponse = 654;</code>
   */
  public static final int TranslationSubtitleResponse_VALUE = 654;
  /**
   * <code>TranslationSubtitleEnd = 655;</code>
   */
  public static final int TranslationSubtitleEnd_VALUE = 655;


  /**
   * Returns the number stored by the constructor. For an alias this is the shared number, so
   * StartTask.getNumber() returns 1, the same as StartConnection.
   */
  @Override
  public final int getNumber() {
    // The -1 held by UNRECOGNIZED is not a real wire number, so it is refused here rather than
    // returned. Callers that may hold UNRECOGNIZED must check for it before calling.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Events$Type valueOf(int value) {
    // Same result as forNumber, including null for a number that is not listed.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Events$Type forNumber(int value) {
    // Each listed number maps to exactly one constant. Alias numbers come back as the constant
    // they point to, so forNumber(154) returns UsageResponse and never ChargeData. Any new
    // constant needs its own case here, or it will read back as null and the verifier will reject
    // it.
    switch (value) {
      case 0: return None;
      case 1: return StartConnection;
      case 2: return FinishConnection;
      case 50: return ConnectionStarted;
      case 51: return ConnectionFailed;
      case 52: return ConnectionFinished;
      case 100: return StartSession;
      case 101: return CancelSession;
      case 102: return FinishSession;
      case 150: return SessionStarted;
      case 151: return SessionCanceled;
      case 152: return SessionFinished;
      case 153: return SessionFailed;
      case 154: return UsageResponse;
      case 200: return TaskRequest;
      case 201: return UpdateConfig;
      case 202: return ImageRequest;
      case 250: return AudioMuted;
      case 300: return SayHello;
      case 350: return TTSSentenceStart;
      case 351: return TTSSentenceEnd;
      case 352: return TTSResponse;
      case 359: return TTSEnded;
      case 360: return PodcastRoundStart;
      case 361: return PodcastRoundResponse;
      case 362: return PodcastRoundEnd;
      case 450: return ASRInfo;
      case 451: return ASRResponse;
      case 459: return ASREnded;
      case 500: return ChatTTSText;
      case 501: return ChatTextQuery;
      case 550: return ChatResponse;
      case 551: return ChimeInStart;
      case 552: return ChimeInEnd;
      case 559: return ChatEnded;
      case 560: return ThinkStart;
      case 561: return ThinkResponse;
      case 562: return ThinkEnd;
      case 563: return ToolOutput;
      case 564: return FCResponseStart;
      case 565: return FCResponse;
      case 566: return FCResponseEnd;
      case 650: return SourceSubtitleStart;
      case 651: return SourceSubtitleResponse;
      case 652: return SourceSubtitleEnd;
      case 653: return TranslationSubtitleStart;
      case 654: return TranslationSubtitleResponse;
      case 655: return TranslationSubtitleEnd;
      // Unlisted numbers give null, not UNRECOGNIZED. This includes gaps inside a block such as
      // 353 or 453, any negative number and -1 itself, so callers must handle null.
      default: return null;
    }
  }

  /**
   * Lets the protobuf runtime map wire numbers to constants. It uses the same lookup as forNumber,
   * so it gives null for the same numbers.
   */
  public static Internal.EnumLiteMap<Events$Type>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * This is declared after the enum constants, so it is set during class initialization once every
   * constant exists. Its lookup always goes through forNumber.
   */
  private static final Internal.EnumLiteMap<
      Events$Type> internalValueMap =
        new Internal.EnumLiteMap<Events$Type>() {
          @Override
          public Events$Type findValueByNumber(int number) {
            return Events$Type.forNumber(number);
          }
        };

  /**
   * Returns the single shared verifier. A number counts as valid exactly when forNumber knows it.
   */
  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return TypeVerifier.INSTANCE;
  }

  /**
   * The verifier keeps no state, so the one INSTANCE can be shared across threads.
   */
  public static final class TypeVerifier implements 
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier           INSTANCE = new TypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // 0 (None) counts as in range. -1 (UNRECOGNIZED) and every unlisted number do not. For
      // example, isInRange(154) is true and isInRange(155) is false.
      return Events$Type.forNumber(number) != null;
    }
  };

  /**
   * The number this constant was declared with. Aliases have no field of their own and share the
   * field of the constant they point to.
   */
  private final int value;

  private Events$Type(int value) {
    this.value = value;
  }
}
