/*
 * Holds the live tasks of one id range and gives each new task a free id, using a cursor that
 * wraps around the range. Every access to the map is synchronized except contains, and a task can
 * be found until it is released.
 */
package app.mqtt.core

import app.mqtt3.ApiPayload
import app.util.GsonHolder
import com.tellato.dalrivo.mqtt.base.MqttTask
import com.tellato.dalrivo.mqtt.sdmcV1.MqttResponseV1

/**
 * Live MQTT tasks keyed by id; ids are handed out in turn from [start]..[end], skipping ids in use.
 */
class MqttTaskPool<T : MqttTask>(private val start: Int, private val end: Int) {
    private val tasks = HashMap<Int, T>()
    private var next = start

    @Synchronized
    fun allocate(factory: (Int) -> T): T {
        // The range holds end - start + 1 ids, so allocation fails only when all of them are
        // taken. For the range 1..3 with three live tasks, this throws.
        check(tasks.size <= end - start) { "no free MQTT task id" }
        while (tasks.containsKey(next)) {
            next = if (next >= end) start else next + 1
        }
        val task = factory(next)
        tasks[next] = task
        // The cursor moves past the id just used, so a released id is not handed out again
        // straight away.
        next = if (next >= end) start else next + 1
        return task
    }

    /**
     * Checks only the range, not whether a task holds the id.
     */
    fun contains(id: Int): Boolean = id in start..end

    @Synchronized
    fun get(id: Int): T? = tasks[id]

    @Synchronized
    fun release(task: MqttTask) {
        // A stale release does not remove a newer task that has since been given the same id.
        if (tasks[task.id] === task) tasks.remove(task.id)
    }

    /**
     * Finds the task a 1.x reply belongs to: the reply's ack_topic is the topic the request went
     * to and its api_id is the request's.
     */
    @Synchronized
    fun find(topic: String?, payload: String?): T? {
        val data = GsonHolder.fromJson(payload, MqttResponseV1.SdmcResponseMqttData::class.java)
            ?: return null
        return tasks.values.firstOrNull {
            it.request?.topic == data.ack_topic && (it.request?.data as? ApiPayload<*>)?.api_id == data.api_id
        }
    }
}
