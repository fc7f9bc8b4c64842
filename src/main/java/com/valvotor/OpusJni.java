/*
 * Java binding to the native opusJni library, loaded at class initialization, with a lazily
 * created shared instance. Encoders and decoders are referred to by long values: the create
 * methods return one, and encode, decode and destroy take one.
 */
package com.valvotor;

public class OpusJni {

	static{
		System.loadLibrary("opusJni");
	}
	
	public static OpusJni instance;
	
	public static OpusJni getInstance(){
		if(null == instance){
			instance = new OpusJni();
		}
		return instance;
	}
	
	public native long createEncoder(int sample, int channel, int opusApp);
	
	public final native int encode(long encoderPoint, short[] lin, int frameSize, byte[] encoded);
	
	public final native void destroyEncoder(long encoderPoint);
	
	public final native int encoderFile(String srcFile, String dstFile);
	
	public final native long createDecoder(int sample, int channel);
	
	public final native int decode(long decoderPoint, byte[] data, short[] pcm);
	
	public final native void destroyDecoder(long decoderPoint);
	 
}
