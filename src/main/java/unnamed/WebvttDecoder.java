/*
 * Converts a WebVTT buffer into a WebvttSubtitle. decode resets the shared reader to the new
 * bytes, checks the header and skips to the first blank line. It then peeks at the first line of
 * each block to route it as a note, a style block or a cue, until no line remains. Styles gathered
 * before the first cue are passed to every later cue parse. The reader and CSS parser are instance
 * fields reused by each decode, so calls on one decoder must not overlap.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A subtitle decoder for WebVTT.
 */
public final class WebvttDecoder extends SimpleSubtitleDecoder {

  private static final String STYLE_TAG = "STYLE";
  private static final String NOTE_TAG = "NOTE";

  private static final int BLOCK_TYPE_UNKNOWN = -1;
  private static final int BLOCK_TYPE_END = 0;
  private static final int BLOCK_TYPE_NOTE = 1;
  private static final int BLOCK_TYPE_STYLE = 2;
  private static final int BLOCK_TYPE_CUE = 3;

  private final ParsableWebvttData parsableData;
  private final WebvttCssStyleParser cssStyleParser;

  public WebvttDecoder() {
    super("");
    parsableData = new ParsableWebvttData();
    cssStyleParser = new WebvttCssStyleParser();
  }

  @Override
  public Subtitle decode(byte[] bytes, int length, boolean reset)
      throws SubtitleDecoderException {
    parsableData.reset(bytes, length);
    List<WebvttCssStyle> styles = new ArrayList<>();
    try {
      // A malformed header is rethrown as SubtitleDecoderException, so callers handle a single
      // exception type.
      WebvttHeaderParser.parseHeader(parsableData);
    } catch (ParserException e) {
      throw new SubtitleDecoderException(e);
    }
    // Skip anything up until an empty line
    while (!TextUtils.isEmpty(parsableData.readLine())) {}

    List<WebvttCue> cues = new ArrayList<>();
    int event;
    while ((event = peekBlockType(parsableData)) != BLOCK_TYPE_END) {
      if (event == BLOCK_TYPE_NOTE) {
        skipNoteBlock(parsableData);
      } else if (event == BLOCK_TYPE_STYLE) {
        // The check looks at parsed cues, so a cue block for which parseCue returned null does not
        // block later style blocks.
        if (cues.isEmpty()) {
          parsableData.readLine(); // consume STYLE tag
          styles.addAll(cssStyleParser.parseBlock(parsableData));
        } else {
          throw new SubtitleDecoderException(
              "A style block was found after the first cue.");
        }
      } else if (event == BLOCK_TYPE_CUE) {
        // A null result is dropped, and decoding continues with the next block.
        WebvttCue cue = WebvttCueParser.parseCue(parsableData, styles);
        if (cue != null) {
          cues.add(cue);
        }
      }
    }
    return new WebvttSubtitle(cues);
  }

  private static void skipNoteBlock(ParsableWebvttData parsableWebvttData) {
    // Consume all content in the note, including its tag line.
    while (!TextUtils.isEmpty(parsableWebvttData.readLine())) {}
  }

  private static int peekBlockType(ParsableWebvttData parsableWebvttData) {
    // The start position is saved and restored after reading, so the block's handler reads the tag
    // line again.
    int nextBlockStart = parsableWebvttData.getPosition();
    String line = parsableWebvttData.readLine();
    // STYLE must match the whole line, while NOTE only needs to start it, so "NOTE text" is a note
    // but "STYLE x" is treated as a cue. A null line means the input is exhausted.
    int blockType =
        line == null
            ? BLOCK_TYPE_END
            : STYLE_TAG.equals(line)
                ? BLOCK_TYPE_STYLE
                : line.startsWith(NOTE_TAG) ? BLOCK_TYPE_NOTE : BLOCK_TYPE_CUE;
    parsableWebvttData.setPosition(nextBlockStart);
    return blockType;
  }
}
