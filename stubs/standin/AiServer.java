package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's AI websocket (app.welverix.WelverixWebSocket; tws.retrofit.UrlConfig's
 * share socket, which the "ai.server" setting points here). It listens on loopback and speaks that
 * socket's JSON frames {logic_id, param, lang} / {logic_id, code, data, message}: logic 2 signs the
 * connection in with a token of the REST stand-in's sessions (code 200, else 401); 120 to 124 make
 * a record's summary, to-dos, title, mind map and overview from the sentences of that record as the
 * REST stand-in keeps it, and hands the result back to it to keep (code 200 chunks, then 1024;
 * 1011 for an unknown or empty record); 125
 * runs the ones its logic_ids name; 130/131 answer a question about the user's records (the chosen
 * record_ids, else all) with the sentences that share a word with it, then end with 1024 carrying
 * chat_id and message_id; 132 (an answer's rating) is acknowledged with 1024; 21 makes the user's
 * voice clone from the text read and its WAV audio (200, or 400 when the REST stand-in refuses it). A close from the
 * client is answered with a close. 109 opens a record's live share: the sentences then sent for it (100/101)
 * are kept for its viewers, the latest text of each. The "vision.server" setting points the realtime voice assistant
 * here too (see Assistant).
 */
public final class AiServer {
    /** The headset actions the assistant carries out (action_control). */
    private static final String[] ACTIONS = {"open_find_earphone", "stop_find_earphone", "noise_cancel_on",
            "noise_cancel_off", "transparent_mode_on", "music_play", "music_pause", "music_next", "music_prev",
            "volume_up", "volume_down", "start_recording"};
    private final ServerSocket serverSocket;
    private final ApiServer api;
    /** The words that keypad tones stand for, by the keys heard (else the keys are the words). */
    private final java.util.Map<String, String> vocabulary = new java.util.concurrent.ConcurrentHashMap<>();
    private int answers;
    /** The live shares: each record's sentences by sentence_id, in the order they came. */
    private final java.util.Map<String, java.util.Map<String, String>> live = new java.util.concurrent.ConcurrentHashMap<>();

    private AiServer(ServerSocket serverSocket, ApiServer api) {
        this.serverSocket = serverSocket;
        this.api = api;
    }

    /** Listens on loopback (port 0 picks a free one) and answers from the given REST stand-in's state. */
    public static AiServer start(ApiServer api, int port) throws IOException {
        AiServer server = new AiServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), api);
        Thread acceptor = new Thread(server::acceptLoop, "ai-standin");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty("ai.server", "ws://127.0.0.1:" + server.serverSocket.getLocalPort() + "/ws");
        System.setProperty("vision.server", "ws://127.0.0.1:" + server.serverSocket.getLocalPort() + "/api/ws/");
        return server;
    }

    public void stop() throws IOException {
        serverSocket.close();
        System.clearProperty("ai.server");
        System.clearProperty("vision.server");
    }

    /** What a viewer of the record's live share reads (null before it is shared). */
    public List<String> liveTranscript(String recordId) {
        java.util.Map<String, String> shared = live.get(recordId);
        if (shared == null) {
            return null;
        }
        synchronized (shared) {
            return new ArrayList<>(shared.values());
        }
    }

    /** The words the user means when the assistant hears these keys. */
    public void hears(String keys, String words) {
        vocabulary.put(keys, words);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "ai-standin-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String key = SpeechServer.header(SpeechServer.readHead(in), "Sec-WebSocket-Key");
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            SpeechServer.handshake(out, key);
            String token = null;
            Assistant assistant = null;
            while (true) {
                int first = in.read();
                int second = in.read();
                if (first < 0 || second < 0) {
                    return;
                }
                long length = second & 0x7f;
                if (length >= 126) {
                    int bytes = length == 126 ? 2 : 8;
                    length = 0;
                    for (int i = 0; i < bytes; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    SpeechServer.TencentSession.readFully(in, mask);
                }
                byte[] payload = new byte[(int) length];
                SpeechServer.TencentSession.readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    SpeechServer.sendFrame(out, 8, new byte[]{0x03, (byte) 0xe8});
                    return;
                } else if (opcode == 9) {
                    SpeechServer.sendFrame(out, 10, payload);
                } else if (opcode == 1) {
                    JsonObject request = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (request.has("type")) {
                        assistant = assistant == null ? new Assistant(out) : assistant;
                        assistant.take(request);
                        continue;
                    }
                    String logicId = request.get("logic_id").getAsString();
                    JsonObject param = request.has("param") ? request.getAsJsonObject("param") : new JsonObject();
                    if (logicId.equals("2")) {
                        token = text(param, "token");
                        reply(out, "2", api.transcripts(token, null) != null ? "200" : "401", new JsonObject());
                    } else if (token != null) {
                        answer(out, token, logicId, param, request.has("lang") ? request.get("lang").getAsString() : "cn");
                    }
                }
            }
        } catch (Exception ignored) {
            // The client went away; nothing is kept per connection.
        }
    }

    private void answer(OutputStream out, String token, String logicId, JsonObject param, String lang) throws IOException {
        switch (logicId) {
            case "120": case "121": case "122": case "123": case "124":
                recordAi(out, token, logicId, text(param, "record_id"), text(param, "prompt"), lang);
                break;
            case "125":
                for (JsonElement id : param.getAsJsonArray("logic_ids")) {
                    recordAi(out, token, id.getAsString(), text(param, "record_id"), null, lang);
                }
                reply(out, "125", "1024", new JsonObject());
                break;
            case "130": case "131":
                chat(out, token, logicId, param, lang);
                break;
            case "132":
                reply(out, "132", "1024", new JsonObject());
                break;
            case "109":
                live.putIfAbsent(text(param, "app_record_id"), java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
                break;
            case "100": case "101":
                JsonArray sentences = logicId.equals("100") && param.has("data") ? param.getAsJsonArray("data") : new JsonArray();
                if (logicId.equals("101")) {
                    sentences.add(param);
                }
                for (JsonElement sentence : sentences) {
                    java.util.Map<String, String> shared = live.get(text(sentence.getAsJsonObject(), "app_record_id"));
                    if (shared != null) {
                        shared.put(text(sentence.getAsJsonObject(), "sentence_id"), text(sentence.getAsJsonObject(), "message"));
                    }
                }
                break;
            case "21":
                // A voice clone sample: the text read and its audio, kept by the REST stand-in.
                byte[] voice = java.util.Base64.getMimeDecoder().decode(param.has("voice") ? text(param, "voice") : "");
                reply(out, "21", api.keepVoiceClone(token, text(param, "txt"), voice) ? "200" : "400", new JsonObject());
                break;
            default:
                break;
        }
    }

    /** One record's AI result, made from its sentences; a prompt keeps only the sentences sharing a word with it. */
    private void recordAi(OutputStream out, String token, String logicId, String recordId, String prompt, String lang) throws IOException {
        List<String> ids = new ArrayList<>();
        ids.add(recordId);
        List<String> sentences = api.transcripts(token, ids).get(recordId);
        if (sentences != null && prompt != null && !prompt.isEmpty()) {
            sentences.removeIf(sentence -> !sharesWord(sentence, prompt));
        }
        JsonObject end = new JsonObject();
        end.addProperty("lang", lang);
        if (sentences == null || sentences.isEmpty()) {
            reply(out, logicId, "1011", end);
            return;
        }
        String title = capitalize(String.join(" ", firstWords(sentences.get(0), 5)));
        StringBuilder made = new StringBuilder();
        JsonArray todos = new JsonArray();
        int todo = 0;
        for (String sentence : sentences) {
            JsonObject data = new JsonObject();
            data.addProperty("lang", lang);
            String line = capitalize(sentence.trim());
            switch (logicId) {
                case "120":
                    data.addProperty("text", "- " + line + "\n");
                    made.append("- ").append(line).append("\n");
                    break;
                case "121":
                    if (!sharesWord(sentence, "need must should please todo will")) {
                        continue;
                    }
                    data.addProperty("id", ++todo);
                    data.addProperty("text", line);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(todo));
                    item.addProperty("text", line);
                    item.addProperty("sort", todo);
                    todos.add(item);
                    break;
                case "123":
                    data.addProperty("txt", (sentence == sentences.get(0) ? "# " + title + "\n" : "") + "## " + line + "\n");
                    made.append(data.get("txt").getAsString());
                    break;
                default:
                    continue;
            }
            reply(out, logicId, "200", data);
        }
        if (logicId.equals("122") || logicId.equals("124")) {
            JsonObject data = new JsonObject();
            data.addProperty("lang", lang);
            data.addProperty(logicId.equals("122") ? "title" : "overview", logicId.equals("122") ? title
                    : capitalize(sentences.get(0).trim()) + (sentences.size() > 1 ? " (+" + (sentences.size() - 1) + ")" : ""));
            made.append(data.get(logicId.equals("122") ? "title" : "overview").getAsString());
            reply(out, logicId, "200", data);
        }
        // The REST stand-in keeps the result, as the app reads it back (getAiStatus) once told it is done.
        String field = logicId.equals("120") ? "summary" : logicId.equals("121") ? "todo_list" : logicId.equals("123") ? "mind" : logicId.equals("124") ? "overview" : null;
        if (field != null) {
            api.keepAiResult(token, recordId, field, logicId.equals("121") ? todos : new JsonPrimitive(made.toString()), lang);
        }
        reply(out, logicId, logicId.equals("121") && todo == 0 ? "1052" : "1024", end);
    }

    /** An answer to a question: the sentences of the chosen records that share a word with it. */
    private void chat(OutputStream out, String token, String logicId, JsonObject param, String lang) throws IOException {
        List<String> ids = null;
        if (param.has("record_ids")) {
            ids = new ArrayList<>();
            for (JsonElement id : param.getAsJsonArray("record_ids")) {
                ids.add(id.getAsString());
            }
        }
        List<String> found = answer(token, ids, logicId.equals("130") ? text(param, "text") : "");
        for (String sentence : found) {
            JsonObject data = new JsonObject();
            data.addProperty("type", 1);
            data.addProperty("content", (sentence == found.get(0) ? "" : " ") + sentence);
            reply(out, logicId, "200", data);
        }
        String chatId = text(param, "chat_id");
        JsonObject end = new JsonObject();
        synchronized (this) {
            answers++;
            end.addProperty("chat_id", chatId == null || chatId.isEmpty() ? "chat" + answers : chatId);
            end.addProperty("message_id", "m" + answers);
        }
        end.addProperty("lang", lang);
        reply(out, logicId, "1024", end);
    }

    /** The sentences of the chosen records (null: all) that share a word with the question. */
    private List<String> answer(String token, List<String> ids, String question) {
        List<String> found = new ArrayList<>();
        for (List<String> sentences : api.transcripts(token, ids).values()) {
            for (String sentence : sentences == null ? new ArrayList<String>() : sentences) {
                if (sharesWord(sentence, question)) {
                    found.add(capitalize(sentence.trim()) + ".");
                }
            }
        }
        if (found.isEmpty()) {
            found.add("No record mentions \"" + question + "\".");
        }
        return found;
    }

    /**
     * One session of the realtime voice assistant (the app's AssistantWebsocketProxy): frames
     * {type, ...}. connection_init signs in with a token of the REST stand-in's sessions
     * (connection_established, else authentication_failed); audio_append carries 16 kHz 16-bit mono
     * PCM in base64, in which the speech stand-in's recogniser hears keypad tones. An utterance
     * (speech_started at its first key, then speech_stopped and user_input_transcript with its words)
     * whose words hold all the words of a headset action is answered with action_control; any other
     * is a question about the records, answered with intent_recognition "knowledge" and
     * model_output_transcript pieces, then model_output_transcript_end.
     */
    private final class Assistant extends SpeechServer.TencentSession {
        private final OutputStream out;
        private final java.io.ByteArrayOutputStream pending = new java.io.ByteArrayOutputStream();
        private String token;
        private List<String> recordIds;
        private int events;

        Assistant(OutputStream out) {
            super(null);
            this.out = out;
        }

        void take(JsonObject request) throws IOException {
            if (request.get("type").getAsString().equals("connection_init")) {
                JsonObject data = request.getAsJsonObject("data");
                token = text(data, "token");
                if (api.transcripts(token, null) == null) {
                    token = null;
                    event("authentication_failed", new JsonObject());
                    return;
                }
                recordIds = new ArrayList<>();
                for (JsonElement id : data.getAsJsonObject("knowledge").getAsJsonArray("passage_ids")) {
                    recordIds.add(id.getAsString());
                }
                event("connection_established", new JsonObject());
            } else if (request.get("type").getAsString().equals("audio_append") && token != null) {
                pending.write(java.util.Base64.getDecoder().decode(request.get("audio").getAsString()));
                byte[] audio = pending.toByteArray();
                int whole = audio.length / 640 * 640;
                for (int offset = 0; offset < whole; offset += 640) {
                    block(audio, offset);
                }
                pending.reset();
                pending.write(audio, whole, audio.length - whole);
            }
        }

        @Override
        void sendResult(int sliceType) throws IOException {
            if (sliceType == 1) {
                if (sentence.length() == 1) {
                    event("speech_started", new JsonObject());
                }
                return;
            }
            String words = vocabulary.getOrDefault(sentence.toString(), sentence.toString());
            event("speech_stopped", new JsonObject());
            JsonObject user = new JsonObject();
            user.addProperty("delta", words);
            user.addProperty("is_interim", false);
            event("user_input_transcript", user);
            for (String action : ACTIONS) {
                if (firstWords(words.toLowerCase(Locale.ROOT), Integer.MAX_VALUE).containsAll(firstWords(action.replace('_', ' '), Integer.MAX_VALUE))) {
                    JsonObject control = new JsonObject();
                    control.addProperty("action", action);
                    event("action_control", control);
                    return;
                }
            }
            JsonObject intent = new JsonObject();
            intent.addProperty("data", "knowledge");
            event("intent_recognition", intent);
            List<String> found = answer(token, recordIds.isEmpty() ? null : recordIds, words);
            for (String piece : found) {
                JsonObject delta = new JsonObject();
                delta.addProperty("delta", (piece == found.get(0) ? "" : " ") + piece);
                event("model_output_transcript", delta);
            }
            event("model_output_transcript_end", new JsonObject());
        }

        private void event(String type, JsonObject frame) throws IOException {
            frame.addProperty("type", type);
            frame.addProperty("event_id", "ev" + (++events));
            SpeechServer.sendFrame(out, 1, frame.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean sharesWord(String sentence, String words) {
        List<String> own = firstWords(sentence.toLowerCase(Locale.ROOT), Integer.MAX_VALUE);
        for (String word : firstWords(words.toLowerCase(Locale.ROOT), Integer.MAX_VALUE)) {
            if (word.length() > 2 && own.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> firstWords(String text, int count) {
        List<String> words = new ArrayList<>();
        for (String word : text.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty() && words.size() < count) {
                words.add(word);
            }
        }
        return words;
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static void reply(OutputStream out, String logicId, String code, JsonObject data) throws IOException {
        JsonObject frame = new JsonObject();
        frame.addProperty("logic_id", logicId);
        frame.addProperty("code", code);
        frame.add("data", data);
        frame.addProperty("message", code.equals("200") || code.equals("1024") ? "success" : "failed");
        SpeechServer.sendFrame(out, 1, frame.toString().getBytes(StandardCharsets.UTF_8));
    }
}
