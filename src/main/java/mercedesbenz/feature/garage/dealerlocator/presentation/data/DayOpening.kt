package mercedesbenz.feature.garage.dealerlocator.presentation.data

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import java.time.DayOfWeek

/** A dealer's opening hours on one day of the week, with the day's label. */
data class DayOpening(
    val dayOfWeek: DayOfWeek,
    val label: String,
    val info: DealerOpeningTimeWeekdayInfo?,
)
