// Stand-in for ML Kit's text recognizer task (TextRecognizerTaskWithResource): recognition hands on to
// Debian's tesseract: the bitmap is written as PNG, `tesseract in.png stdout` reads it back as text.
package U4;

import app.callback.Event;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a_2 {
    /** callAfterLoad: runs the call on the executor; the returned task completes with its outcome. */
    public Task<Object> a(Executor executor, Callable<Object> callable, CancellationToken token) {
        return Tasks.call(executor, callable);
    }

    public Event run(Q4.a_2 image) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.a.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(text);
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed with exit code " + process.exitValue());
            }
            return new Event(text.toString(StandardCharsets.UTF_8.name()).trim());
        } finally {
            png.delete();
        }
    }
}
