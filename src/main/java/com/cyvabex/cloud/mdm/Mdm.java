/*
 * Sets up and runs audio record and playback tests over a native library loaded when the class is
 * first used. configAudioTestMode turns a test mode into an AudioManager mode plus shared static
 * stream names and an echo-cancellation flag, and it must run before startRec or startPlay, which
 * pass those statics to ZmfAudio and the native recorder or player. SaveAudioMode maps the same
 * modes to string tokens and hands them to native code without touching AudioManager or the
 * statics. getAmrDuration walks AMR frame headers to time a recorded file, and DownloadMmp and
 * UploadMmp hand native transfers to background threads.
 */
package com.cyvabex.cloud.mdm;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.cyvabex.cloud.zmf.ZmfAudio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class Mdm {
	static String sWorkDir = null;
	
	/**
	 * Stream names read by startPlay/stopPlay and startRec/stopRec; both stay null until
	 * configAudioTestMode sets them.
	 */
	static String sAudioOutputId = null;
	static String sAudioInputId = null;
	static String sAecMode = null;
	/**
	 * 0 selects the library's AEC_SDE echo canceller in startRec, 1 selects AEC_OS.
	 */
	static int iAecMode = 0;
	static boolean bRecStop = false;
	
	static {
		// A load failure is only logged, so the class still initialises, but any later call to a
		// native method then throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("mdm");
		} catch(UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.e("mdm", "loadLibrary failed!");
		}
	}
	
	public static enum AUDIO_TEST_MODE {
		AUDIO_TEST_MODE_DEFAULT,
		AUDIO_TEST_MODE1,
		AUDIO_TEST_MODE2,
		AUDIO_TEST_MODE3,
		AUDIO_TEST_MODE4,
		AUDIO_TEST_MODE5,
		AUDIO_TEST_MODE6,
		AUDIO_TEST_MODE7,
		AUDIO_TEST_MODE8,
		AUDIO_TEST_MODE_REMOTE,
	}
	/**
	 * Every branch sets AudioManager's mode and the shared statics, and the speakerphone is turned
	 * on afterwards whatever the mode.
	 */
	public static void configAudioTestMode(AUDIO_TEST_MODE mode, Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		switch(mode) {
			case AUDIO_TEST_MODE_DEFAULT:
				// RELEASE is compared numerically, part by part, so a release such as "10" sorts
				// above "4.4.2" and takes the first branch.
				if (compareRelease("4.4.2") >= 0) {
					audioManager.setMode(AudioManager.MODE_NORMAL);
					sAudioOutputId = "STREAM_VOICE_CALL";
					sAudioInputId = "VOICE_COMMUNICATION";
					iAecMode = 0;
				} else if (compareRelease("4.2") >= 0) {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					sAudioOutputId = "STREAM_VOICE_CALL";
					sAudioInputId = "VOICE_COMMUNICATION";
					iAecMode = 0;
				} else {
					audioManager.setMode(AudioManager.MODE_NORMAL);
					sAudioOutputId = "STREAM_VOICE_CALL";
					sAudioInputId = "MIC";
					iAecMode = 0;
				}
				break;
			case AUDIO_TEST_MODE1:
				audioManager.setMode(AudioManager.MODE_NORMAL);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				iAecMode = 0;
				break;
			case AUDIO_TEST_MODE2:
				audioManager.setMode(AudioManager.MODE_NORMAL);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				iAecMode = 1;
				break;
			case AUDIO_TEST_MODE3:
				audioManager.setMode(AudioManager.MODE_NORMAL);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				iAecMode = 0;
				break;
			case AUDIO_TEST_MODE4:
				audioManager.setMode(AudioManager.MODE_NORMAL);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				iAecMode = 1;
				break;
			case AUDIO_TEST_MODE5:
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				iAecMode = 0;
				break;
			case AUDIO_TEST_MODE6:
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				iAecMode = 1;
				break;
			case AUDIO_TEST_MODE7:
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				sAudioOutputId = "STREAM_MUSIC";
				sAudioInputId = "VOICE_COMMUNICATION";
				iAecMode = 0;
				break;
			case AUDIO_TEST_MODE8:
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				iAecMode = 1;
				break;
			case AUDIO_TEST_MODE_REMOTE: {
				// Ordinal 1 selects the remote section; values 0 and 3 are those of
				// AudioManager.MODE_NORMAL and MODE_IN_COMMUNICATION, and any other value leaves
				// the current mode unchanged.
				int audioMode = GetAndroidAudioModeByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String outputDevice = GetAndroidAudioOutputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String inputDevice = GetAndroidAudioInputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				if (audioMode == 0) {
					audioManager.setMode(AudioManager.MODE_NORMAL);
				} else if (audioMode == 3) {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				}
				
				// Strings other than the two listed leave the statics as a previous call set them,
				// or null if no call has set them.
				if (outputDevice.equals("STREAM_VOICE_CALL")) {
					sAudioOutputId = "STREAM_VOICE_CALL";
				} else if (outputDevice.equals("STREAM_MUSIC")) {
					sAudioOutputId = "STREAM_MUSIC";
				}
				
				if (inputDevice.equals("VOICE_COMMUNICATION")) {
					sAudioInputId = "VOICE_COMMUNICATION";
				} else if (inputDevice.equals("MIC")) {
					sAudioInputId = "MIC";
				}
				
				// A true result makes startRec use the OS echo canceller.
				boolean osAec = GetOsAec();
				if (osAec == true) {
					iAecMode = 1;
				} else {
					iAecMode = 0;
				}

				break;
			}
		}
		audioManager.setSpeakerphoneOn(true);
	}
	
	/**
	 * Compares Build.VERSION.RELEASE with target part by part, with missing parts counting as 0:
	 * "4.4" against "4.4.2" matches 4 and 4, then 0 < 2 gives -1.
	 */
	private static int compareRelease(String target) {
		String[] a = android.os.Build.VERSION.RELEASE.split("\\.");
		String[] b = target.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? leadingNumber(a[i]) : 0;
			int y = i < b.length ? leadingNumber(b[i]) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Parses only the leading digits, so "4W" gives 4 and a part that starts with a letter gives
	 * 0.
	 */
	private static int leadingNumber(String s) {
		int n = 0;
		for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
			n = n * 10 + (s.charAt(i) - '0');
		}
		return n;
	}

	static native int AnSetResolution(int fullCifWidth, int fullCifHeight);
	static native int AnSetBitrateMode(int mode);
	static native int AnGetBitrateMode();
	static native int AnGetMaxVol();

	static native int GetAndroidAudioMode();
	static native int GetAndroidAudioModeByType(int type);
	
	static native String GetAndroidAudioOutputDevice();
	static native String GetAndroidAudioOutputDeviceByType(int type);
	
	static native String GetAndroidAudioInputDevice();
	static native String GetAndroidAudioInputDeviceByType(int type);
	
	static native int GetMmpVersion();
	
	static native boolean GetOsAec();
	static native boolean GetOsAgc();
	
	public static native String GetMdmServerIp();
	public static native int GetMdmServerPort();
	
	public static native int SetMdmServerAddr(String ip, int port);
	
	private static native int RecPlayStart(String filePath, int fmtIn, int startMs, int loopTime);
	private static native int RecPlayStop();

	private static native int RecMicStart(String file, int fmtIn);
	private static native int RecMicStop();

	public static native long MicGetLv();
	public static native long SpkGetLv();
	static native float GetScore();
	public static native int SetAudioEffect(int type);
	
	public static native int DspSetAecEnable(boolean enable);
	public static native int DspSetAecMode(int mode);
	
	/**
	 * Only the ordinals reach native code (AEC_OS is 1, AEC_SDE is 4), so reordering these
	 * constants changes the values sent.
	 */
	private enum AEC_TYPE {
        AEC_DEFAULT,
        AEC_OS,
        AEC_AES,
        AEC_FDE,
        AEC_SDE,
    }

	
	/**
	 * Passed by ordinal, so EN_MME_FILE_AMR is sent as 8; the order must stay as it is.
	 */
	protected enum EN_MME_FILE_TYPE {
		EN_MME_FILE_UNKNOW,
		EN_MME_FILE_PCM,
		EN_MME_FILE_WAV,
		EN_MME_FILE_WAV_PCM,
		EN_MME_FILE_WAV_PCM_32K,
		EN_MME_FILE_WAV_PCMU,
		EN_MME_FILE_WAV_PCMA,
		EN_MME_FILE_ILBC,
		EN_MME_FILE_AMR,
		EN_MME_FILE_OPUS,
		EN_MME_FILE_AVI,
		EN_MME_FILE_AVI_VP8,
		EN_MME_FILE_AVI_I420,
		EN_MME_FILE_AVI_H264,
	}
		
	/**
	 * Its ordinals index native provisioning sections, and EN_MDM_MMP_REMOTE is sent as 1.
	 */
	public enum EN_MDM_PROV_SECTION {
		EN_MDM_MMP_LOCAL,
		EN_MDM_MMP_REMOTE,
		EN_MDM_MMP_TOPTEN,
		EN_MDM_PROV_GENERAL,
		EN_MDM_MMP_MANUAL,
	};
	
	public static void startRec(final String fileName) {
		// Opens capture on the input chosen by configAudioTestMode and passes the same iAecMode
		// that picks the DSP mode below.
		ZmfAudio.inputStart(sAudioInputId, 16000, 1, iAecMode, -1);
		DspSetAecEnable(true);
		if (iAecMode == 0) {
			DspSetAecMode(AEC_TYPE.AEC_SDE.ordinal());
		} else {
			DspSetAecMode(AEC_TYPE.AEC_OS.ordinal());
		}
		
		// A nonzero result is only logged; capture opened above stays running until stopRec is
		// called.
		if (RecMicStart(fileName, EN_MME_FILE_TYPE.EN_MME_FILE_AMR.ordinal()) != 0) {
			Log.e("sample", "startRecordFailed!");
		}
	}
	
	public static void stopRec() {
		// The native recorder is stopped before its input source is closed, the reverse of the
		// start order.
		RecMicStop();
		ZmfAudio.inputStop(sAudioInputId);
	}
	
	public static void startPlay(final String fileName, int loupTime) {
		// Playback reads the file as AMR from offset 0, and the native result is not checked
		// before the output stream is opened.
		RecPlayStart(fileName, EN_MME_FILE_TYPE.EN_MME_FILE_AMR.ordinal(), 0, loupTime);
		ZmfAudio.outputStart(sAudioOutputId, 16000, 1);
	}
	
	public static void stopPlay() {
		// Stops the native player before releasing the output stream it feeds.
		RecPlayStop();
		ZmfAudio.outputStop(sAudioOutputId);
	}

	public static long getMicLevel() {
		return MicGetLv();
	}
	
	public static long getSpeakerLevel() {
		return SpkGetLv();
	}

	/**
	 * Mirrors configAudioTestMode: "SYS" or "VoIP" stand for the mode and streams, "MUSIC" for
	 * STREAM_MUSIC, and "OS" or "SDE" for the echo canceller.
	 */
	public static boolean SaveAudioMode(AUDIO_TEST_MODE mode) {
		String modeConfig = "SYS";
		String outDeviceConfig = "SYS";
		String inDeviceConfig = "SYS";
		String aecConifg = "SDE";

		switch(mode) {
			case AUDIO_TEST_MODE_DEFAULT:
				if (compareRelease("4.4.2") >= 0) {
					modeConfig = "SYS";
					outDeviceConfig = "SYS";
					inDeviceConfig = "VoIP";
					aecConifg = "SDE";
				} else if (compareRelease("4.2") >= 0) {
					modeConfig = "VoIP";
					outDeviceConfig = "SYS";
					inDeviceConfig = "VoIP";
					aecConifg = "SDE";
				} else {
					modeConfig = "SYS";
					outDeviceConfig = "SYS";
					inDeviceConfig = "SYS";
					aecConifg = "SDE";
				}
				break;
			case AUDIO_TEST_MODE1:
				modeConfig = "SYS";
				outDeviceConfig = "SYS";
				inDeviceConfig = "SYS";
				aecConifg = "SDE";
				break;
			case AUDIO_TEST_MODE2:
				modeConfig = "SYS";
				outDeviceConfig = "SYS";
				inDeviceConfig = "SYS";
				aecConifg = "OS";
				break;
			case AUDIO_TEST_MODE3:
				modeConfig = "SYS";
				outDeviceConfig = "SYS";
				inDeviceConfig = "VoIP";
				aecConifg = "SDE";
				break;
			case AUDIO_TEST_MODE4:
				modeConfig = "SYS";
				outDeviceConfig = "SYS";
				inDeviceConfig = "VoIP";
				aecConifg = "OS";
				break;
			case AUDIO_TEST_MODE5:
				modeConfig = "VoIP";
				outDeviceConfig = "SYS";
				inDeviceConfig = "SYS";
				aecConifg = "SDE";
				break;
			case AUDIO_TEST_MODE6:
				modeConfig = "VoIP";
				outDeviceConfig = "SYS";
				inDeviceConfig = "SYS";
				aecConifg = "OS";
				break;
			case AUDIO_TEST_MODE7:
				modeConfig = "VoIP";
				outDeviceConfig = "MUSIC";
				inDeviceConfig = "VoIP";
				aecConifg = "SDE";
				break;
			case AUDIO_TEST_MODE8:
				modeConfig = "VoIP";
				outDeviceConfig = "SYS";
				inDeviceConfig = "VoIP";
				aecConifg = "OS";
				break;
			// Remote values that match none of the cases keep the defaults set at the top of the
			// method.
			case AUDIO_TEST_MODE_REMOTE: {
				int audioMode = GetAndroidAudioModeByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String outputDevice = GetAndroidAudioOutputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String inputDevice = GetAndroidAudioInputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				if (audioMode == 0) {
					modeConfig = "SYS";
				} else if (audioMode == 3) {
					modeConfig = "VoIP";
				}
				
				if (outputDevice.equals("STREAM_VOICE_CALL")) {
					outDeviceConfig = "SYS";
				} else if (outputDevice.equals("STREAM_MUSIC")) {
					outDeviceConfig = "MUSIC";
				}
				
				if (inputDevice.equals("VOICE_COMMUNICATION")) {
					inDeviceConfig = "VoIP";
				} else if (inputDevice.equals("MIC")) {
					inDeviceConfig = "SYS";
				}
				
				boolean osAec = GetOsAec();
				if (osAec == true) {
					aecConifg = "OS";
				} else {
					aecConifg = "SDE";
				}

				break;
			}
		}
		
		// The native result is discarded, so this method returns true even if saving fails.
		SaveAudioMode(modeConfig, outDeviceConfig, inDeviceConfig, aecConifg);
		return true;
	}
	
	public static native int SaveAudioMode(String audioMode, String outDevice, String inDevice, String aecMode);

	public static long getAmrDuration(File file) throws IOException {
        // Stays -1 unless the walk below hits end of file or counts a frame.
        long duration = -1;
        // AMR frame payload sizes indexed by frame type
        int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
        RandomAccessFile randomAccessFile = null;
        int frameCount = 0;
        int packedPos = -1;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            long length = file.length();
            // The first 6 bytes are skipped as the file header, and walking starts at the first
            // frame header byte.
            final int headerSize = 6;
            packedPos = headerSize;
            byte databyte[] = new byte[1];
            // The loop ends on a read at end of file, or when a frame runs past the end and
            // packedPos exceeds length.
            while (packedPos <= length) {
                randomAccessFile.seek(packedPos);
                // This branch runs when packedPos equals length exactly; its byte-based estimate
                // is used only when no frame was counted.
                if (randomAccessFile.read(databyte, 0, 1) != 1) {
                    duration = length > 0 ? ((length - headerSize) / 650) : 0;
                    break;
                }
                // Bits 3 to 6 of the header byte give the frame type: a byte of 0x3C gives type 7,
                // so the walk moves 31 + 1 = 32 bytes ahead.
                packedPos += packedSize[(databyte[0] >> 3) & 0x0F] + 1;
                frameCount++;
            }
        } finally {
            // Closes the file even when seek or read throws; the IOException still reaches the
            // caller.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }

        // Each AMR frame holds 20 ms of audio. When at least one frame was walked, the result is
        // frameCount * 20. For example, a 1606-byte file of fifty 32-byte frames gives 1000.
        // Otherwise the value set above, -1 or the byte-based estimate, is returned.
        duration = frameCount > 0 ? (frameCount * 20L) : duration;

        return duration;
    }
	
	/**
	 * Returns 0 as soon as the thread starts, so the caller learns nothing of the transfer's
	 * result.
	 */
	public static int DownloadMmp() {
		DownloadMmpThread dmt = new DownloadMmpThread();
		dmt.start();
		return 0;
	}
	
	/**
	 * Like DownloadMmp, returns 0 right after starting the thread that receives fileName.
	 */
	public static int UploadMmp(String fileName) {
		UploadMmpThread umt = new UploadMmpThread(fileName);
		umt.start();
		return 0;
	}
	
	public static native int NativeDownloadMmp();
	public static native int NativeUploadMmp(final String mmpFile);
}
