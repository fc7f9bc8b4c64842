package com.iflytek.yd.speech;

/**
 * The data_source of a recognition result: its id and name, as RecognizeFilter reads them.
 */
public class DataSource {
	public String id;
	public String name;
}
