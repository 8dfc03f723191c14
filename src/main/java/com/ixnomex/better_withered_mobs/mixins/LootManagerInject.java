/*
 * Mixin on class_60 that rebuilds field_44492 after each reload finishes. Each class_52 entry is
 * copied into a builder and passed to SecondaryLootTableLoadingCallback listeners. A listener can
 * edit that builder or hand back a replacement. The built or replaced result goes into a new map,
 * and the field is then swapped for an immutable copy of that map.
 */
package com.ixnomex.better_withered_mobs.mixins;

import com.google.common.collect.ImmutableMap;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.ixnomex.better_withered_mobs.event.SecondaryLootTableLoadingCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.loot.v2.FabricLootTableBuilder;
import net.fabricmc.fabric.impl.loot.LootUtil;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;
import net.minecraft.class_52;
import net.minecraft.class_60;
import net.minecraft.class_8488;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_60.class, priority = 999)
public abstract class LootManagerInject {
    @Shadow
    private Map<class_8488<?>, ?> field_44492;

    @ModifyReturnValue(method = "reload", at = @At(value = "RETURN"))
    private CompletableFuture<Void> hookReload(CompletableFuture<Void> original, class_3302.class_4045 synchronizer, class_3300 manager, class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        class_60 lootManager = (class_60) (Object) this;
        // thenRun waits for the original reload to finish, so the map is already filled. If that
        // future fails, this step is skipped and the exception goes on to the caller.
        return original.thenRun(() -> applyLootTableEvents(manager, lootManager));
    }

    @Unique
    private void applyLootTableEvents(class_3300 resourceManager, class_60 lootManager) {
        HashMap<class_8488<?>, Object> newTables = new HashMap<>();
        field_44492.forEach((dataKey, entry) -> {
            // Entries under field_44491 and entries that are not class_52 are copied across
            // unchanged, and the listeners never see them.
            if (dataKey == class_60.field_44491 || !(entry instanceof class_52 table)) {
                newTables.put(dataKey, entry);
                return;
            }
            class_52.class_53 builder = FabricLootTableBuilder.copyOf(table);
            // A listener's replacement is put straight into newTables. If more than one listener
            // supplies one, the last put wins.
            SecondaryLootTableLoadingCallback.Companion.getEVENT().invoker().onLootTableLoading(resourceManager, lootManager, dataKey.comp_1475(), builder, replacement -> newTables.put(dataKey, replacement), LootUtil.determineSource(dataKey.comp_1475(), resourceManager));
            // The builder is built only when no listener stored a replacement for this key.
            newTables.computeIfAbsent(dataKey, key -> builder.method_338());
        });
        // Guava's ImmutableMap.copyOf throws if any key or value is null.
        field_44492 = ImmutableMap.copyOf(newTables);
    }
}
