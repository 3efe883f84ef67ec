package app.pipeline3;

// The shared buffer pool: one pool handed out by create, acquire and prepare, and its size.
public class BufferPool {
    public static BufferPool instance;
    public short size;
    public int acquired;

    public static BufferPool getInstance() {
        if (instance == null) {
            instance = new BufferPool();
        }
        return instance;
    }

    public static BufferPool create() {
        return getInstance();
    }

    public static BufferPool acquire() {
        BufferPool pool = getInstance();
        pool.acquired++;
        return pool;
    }

    public static BufferPool prepare() {
        return getInstance();
    }

    public void resize(short size) {
        this.size = size;
    }
}
