/*
 * Draws a small disclaimer block: a short vertical divider line on top, then a row with a tinted
 * sparkles icon followed by the disclaimer text, which defaults to a localized string. The text is
 * measured off-screen in the same style, so the icon can be shifted down to sit centered on that
 * measured height. Colors come from the caller, and sizes and paddings come from dimension
 * resources. The icon has no content description.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import zendesk.ui.compose.android.R

/**
 * The measured text and the drawn Text both pass their style through adjustTextStyle, so the icon
 * is centered against the style actually drawn, apart from the alignment override used for
 * measuring.
 */
@Composable
fun AiDisclaimer(
    textColor: Color,
    iconTint: Color,
    dividerColor: Color,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.zuia_generated_by_ai),
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // With no width modifier, the divider is drawn as a short vertical line of the resource
        // height at the Column's start edge, above the row.
        VerticalDivider(
            color = dividerColor,
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.zuic_ai_disclaimer_border_vertical_height)
            )
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zuic_ai_disclaimer_message_horizontal_padding),
                vertical = dimensionResource(R.dimen.zuic_ai_disclaimer_message_vertical_padding)
            )
        ) {
            val textMeasurer = rememberTextMeasurer()
            // Height of the rendered text, used to center the icon against it
            val textHeight by remember(text, textStyle, textMeasurer) {
                derivedStateOf {
                    // measure gets no width constraints here, so the height is that of the text
                    // laid out without wrapping, not of the Text below if that one wraps onto
                    // several lines.
                    textMeasurer.measure(
                        text,
                        adjustTextStyle(textStyle.copy(textAlign = TextAlign.Center))
                    ).size.height
                }
            }
            // This is converted to dp here and back to pixels inside the layout block, so the
            // round trip can lose a fraction of a pixel.
            val textHeightDp = with(LocalDensity.current) { textHeight.toDp() }
            // The layout block forces the icon to be at least half the text height wide, then
            // moves it down from the row's top.
            Image(
                painter = painterResource(R.drawable.zuic_ic_ai_sparkles),
                contentDescription = null,
                modifier = Modifier
                    .testTag("ZuicIcAiTag")
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(minWidth = textHeightDp.toPx().toInt() / 2)
                        )
                        // This offset lines up the middle of the icon with the middle of the
                        // measured text. For a 40 px text height and a 24 px icon, itemY = 20 - 12
                        // = 8. If the icon is taller than the text, itemY is negative and the icon
                        // starts above the row.
                        val itemY = (textHeightDp.toPx().toInt() / 2) - (placeable.height / 2)
                        // The reported size is the icon's own, unshifted size, so the offset does
                        // not make the Row taller.
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, itemY)
                        }
                    },
                colorFilter = ColorFilter.tint(iconTint),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.zuic_horizontal_spacing_xxsmall)))
            Text(
                text = text,
                color = textColor,
                style = adjustTextStyle(textStyle),
            )
        }
    }
}
