// Stand-in for io.paperdb (not served): a file of the serialized value per key.
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Paper {
    private static Book book;

    public static void init(Context context) {
        book = new Book(new File(context.getFilesDir(), "io.paperdb"));
    }

    public static Book book() {
        return book;
    }

    public static class Book {
        private final File dir;

        Book(File dir) {
            this.dir = dir;
            dir.mkdirs();
        }

        @SuppressWarnings("unchecked")
        public <T> T read(String key, T defaultValue) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, key)))) {
                return (T) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                return defaultValue;
            }
        }

        public <T> void write(String key, T value) {
            // Values pass through Java serialization here, so they must implement Serializable,
            // unlike Paper, which stores them with Kryo.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
