// Stand-in for FML's ModConfigEvent; concrete, since the bus takes no listener on an abstract event.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }
}
