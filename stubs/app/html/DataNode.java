// Stand-in for jsoup's DataNode: script or style content, written out unescaped.
package app.html;

import java.io.IOException;

public class DataNode extends ChildNode {
    public DataNode(String data) {
        this.value = data;
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    @Override
    public void appendHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append(value);
    }

    @Override
    public void appendTail(Appendable accum, int depth, OutputSettings out) {
    }
}
